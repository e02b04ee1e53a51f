/*
 * Checks that NtpTimeSync.diffTime is recomputed from a local HTTP server's Date when MainActivity
 * opens. The server URL reaches the app through the app.time.url system property, set at
 * construction. After the test the old value is put back and the server is stopped. The wait loop
 * polls until diffTime leaves its seeded value or ten seconds pass.
 */
package app.timesync

import android.os.Looper
import com.belnotix.money.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalStandInServer
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class TimeSyncTest {
    private val server = LocalStandInServer("", ByteArray(0))
    /**
     * setProperty returns the previous value, which is kept so restore can reinstate or clear it.
     */
    private val oldTimeUrl: String? = System.setProperty("app.time.url", server.baseUrl() + "/")

    @After
    fun restore() {
        // Clearing when there was no earlier value keeps the local URL from leaking into later
        // tests.
        if (oldTimeUrl == null) System.clearProperty("app.time.url") else System.setProperty("app.time.url", oldTimeUrl)
        server.stop()
    }

    @Test
    fun openingAPageSetsTheClockOffsetFromTheServersDate() {
        // An offset of an hour left from before; the local server's Date matches this clock.
        NtpTimeSync.diffTime.value = 3_600_000L
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The Date is read on an IO thread; its result comes back through the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        while (NtpTimeSync.diffTime.value == 3_600_000L && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The server shares this clock, so the new offset should be near zero. Two seconds allow
        // for request time.
        assertTrue(abs(NtpTimeSync.diffTime.value) < 2_000)
    }
}
