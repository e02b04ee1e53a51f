/*
 * Runs MainActivity against a local server that serves a fixed time string and config body, then
 * checks what the app leaves behind. It expects a ConfigUpdatedEvent on the default EventBus, the
 * body stored verbatim and readable through loadConfig, the time kept as lastUpdateTime, and
 * shouldCheckRemoteConfig cleared. The server's URL reaches the app through a system property that
 * is set when the test instance is built.
 */
package config

import android.os.Looper
import app.ads.config.ConfigUpdatedEvent
import com.belnotix.money.ui.MainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.LocalStandInServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

// A sandbox of its own (the extra instrumented package sets it apart): the app's API client and
// ConfigManager's file are made once per sandbox, here from this run's base URL and files.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["config"])
class ConfigManagerTest {
    private val server = LocalStandInServer("2024-05-01 10:00", """{"welcome":{"cash":5}}""".toByteArray())
    /**
     * setProperty returns the value it replaces, or null when the property was unset, so restore
     * can either remove the property or put back exactly that value.
     */
    private val oldBaseUrl: String? = System.setProperty("app.api.base_url", server.baseUrl())

    @After
    fun restore() {
        if (oldBaseUrl == null) System.clearProperty("app.api.base_url") else System.setProperty("app.api.base_url", oldBaseUrl)
        server.stop()
    }

    @Test
    fun newSessionFetchesStoresAndAnnouncesTheRemoteConfig() {
        val posted = CountDownLatch(1)
        val subscriber = object {
            @Subscribe
            fun onConfigUpdated(event: ConfigUpdatedEvent) = posted.countDown()
        }
        // The subscriber is registered before the activity is built, so an event posted during
        // setup is not missed; the latch opens on the first event.
        EventBus.getDefault().register(subscriber)
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            shadowOf(Looper.getMainLooper()).idle()
            // idle runs what setup posted to the main looper, and the await then waits up to ten
            // seconds for a post that arrives later.
            assertTrue(posted.await(10, TimeUnit.SECONDS))
        } finally {
            // This runs in finally, so a failed await does not leave the subscriber on the shared
            // default bus.
            EventBus.getDefault().unregister(subscriber)
        }
        assertEquals("""{"welcome":{"cash":5}}""", ConfigManager.configFile.readText())
        assertEquals(5, ConfigManager.loadConfig().getJSONObject("welcome").getInt("cash"))
        // This must match the time string the server was built with.
        assertEquals("2024-05-01 10:00", ConfigManager.lastUpdateTime.get())
        assertFalse(ConfigManager.shouldCheckRemoteConfig)
    }
}
