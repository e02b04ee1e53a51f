/*
 * Checks that UpdateCheckAction starts CheckForUpdateActivity only on its first run of the day. It
 * also checks that, with no store, the update page finishes by itself. Once finished, the page
 * must start nothing else and must leave AppState.updateCallback unset.
 */
package app.update

import android.os.Looper
import com.norroro.app.libcommon.checkupdate.CheckForUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.AppState

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    @Test
    fun updateCheckOpensOnceADayAndWithNoStoreTheAppStaysAsItWas() {
        val app = RuntimeEnvironment.getApplication()
        // Both calls pass true, so only the once-a-day rule stops the second start.
        UpdateCheckAction(app).invoke(true)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CheckForUpdateActivity::class.java.name, started.component!!.className)
        UpdateCheckAction(app).invoke(true)
        // nextStartedActivity consumes each recorded start, so null here means the second call
        // started nothing.
        assertNull(shadowOf(app).nextStartedActivity)

        val page = Robolectric.buildActivity(CheckForUpdateActivity::class.java, started).setup().get()
        // The store answers on its own threads; its answer comes back through the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        // Polls until the page finishes. A page that never finishes fails the next assertion after
        // ten seconds.
        while (!page.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(page.isFinishing)
        assertNull(AppState.updateCallback)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
