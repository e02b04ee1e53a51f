/*
 * Starts MainActivity in stages to check the splash view. It must be present after create and
 * start, and gone once resume and six seconds of looper time have passed. The test then checks
 * that the bottom navigation has four items and opens on tab 1 with the slot page showing.
 * Clicking item 0 must switch to tab 0, show the scratch page and hide the slot page.
 */
package com.belnotix.money.ui

import android.os.Looper
import app.splash.SplashView
import com.belnotix.money.R
import com.belnotix.money.ui.view.BottomNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsThroughTheAppWithSplashThenTabsAndSwitchesPages() {
        // Resume is held back so the splash can be checked before resumed work runs.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start()
        val activity = controller.get()
        // The splash is found by its view tag on the decor view.
        assertNotNull(activity.window.decorView.findViewWithTag<SplashView>("view_splash_tag"))
        controller.resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertNull(activity.window.decorView.findViewWithTag<SplashView>("view_splash_tag"))

        val navigation = activity.findViewById<BottomNavigation>(R.id.bottom_navigation)
        assertEquals(4, navigation.layoutItemViews.size)
        assertEquals(1, activity.currentTab)
        assertFalse(activity.slotFragment!!.isHidden)

        navigation.layoutItemViews[0]!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.currentTab)
        assertFalse(activity.scratchFragment!!.isHidden)
        assertTrue(activity.slotFragment!!.isHidden)
    }
}
