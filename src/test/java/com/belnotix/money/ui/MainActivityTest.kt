package com.belnotix.money.ui

import android.os.Looper
import com.belnotix.money.R
import com.belnotix.money.ui.view.BottomNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsWithBottomNavigationAndFirstPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val nav = activity.findViewById<BottomNavigation>(R.id.bottom_navigation)
        assertNotNull(nav)
        assertEquals(1, activity.currentTab)
    }
}
