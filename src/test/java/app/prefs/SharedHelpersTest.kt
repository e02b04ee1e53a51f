/*
 * Checks that Preference values persist across separate instances with the same key, both for a
 * primitive and for a UserAsset object read back by class. It also checks that MainActivity is
 * subscribed to the default EventBus while it is alive. A posted TaskClickEvent switches the
 * current tab, and destroying the activity through its controller unregisters it.
 */
package app.prefs

import android.os.Looper
import com.belnotix.money.ui.MainActivity
import com.norroro.money.data.model.UserAsset
import event.TaskClickEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SharedHelpersTest {
    @Test
    fun preferenceValueSurvivesANewInstance() {
        Preference("test_count", 0).value = 7
        assertEquals(7, Preference("test_count", 0).get())
        Preference("default", "test_asset", UserAsset::class.java, null).set(UserAsset(20000f, 3f))
        val read = Preference("default", "test_asset", UserAsset::class.java, null).value
        // UserAsset takes tokens first and cash second. The token value must come back exactly, so
        // the tolerance is zero.
        assertEquals(20000f, read!!.token, 0f)
    }

    @Test
    fun postedTaskClickReachesMainActivityUntilItIsDestroyed() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Lets delayed start-up work run before the registration is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(EventBus.getDefault().isRegistered(activity))
        EventBus.getDefault().post(TaskClickEvent("task_id_daily_wheel"))
        shadowOf(Looper.getMainLooper()).idle()
        // The daily wheel task's click lands on tab index 2.
        assertEquals(2, activity.currentTab)
        controller.pause().stop().destroy()
        assertFalse(EventBus.getDefault().isRegistered(activity))
    }
}
