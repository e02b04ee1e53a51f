/*
 * Tests the seven daily check-in cards on the tasks page against a network time source. serveTime
 * starts a local HTTP server whose replies carry a fixed Date header and points the app.time.url
 * system property at it. stopTimeServer closes the server and restores the property after each
 * test. The helpers read a card's icon resource and whether its divider has the highlight color.
 * checkInAndClose taps a card, waits for a new reward dialog, closes it and idles five seconds.
 */
package com.norroro.money.ui.checkin

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.reward.AssetService
import app.reward.CheckInData
import app.reward.CheckInService
import app.reward.RewardDialog
import app.tasks.ui.TasksTab
import app.tasks.ui.TasksTab.waitFor
import app.timesync.NtpTimeSync
import com.belnotix.money.R
import com.belnotix.money.ui.MainActivity
import com.norroro.money.service.CheckInDailyData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class CheckInTest {
    /**
     * The property's value before any test changes it, put back after each test so the next one
     * starts from the same time source.
     */
    private val timeUrl = System.getProperty("app.time.url")
    private var server: ServerSocket? = null
    private val days = listOf(R.id.check_in_day_1, R.id.check_in_day_2, R.id.check_in_day_3, R.id.check_in_day_4,
        R.id.check_in_day_5, R.id.check_in_day_6, R.id.check_in_day_7)
    /**
     * Start of today in the system time zone, in epoch milliseconds; serving times just after it
     * makes the check-in fall on today.
     */
    private val midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @After
    fun stopTimeServer() {
        server?.close()
        System.setProperty("app.time.url", timeUrl)
    }

    /** A local time source answering every request with the Date header [time]. */
    private fun serveTime(time: Long) {
        // Port 0 lets the system pick a free port, bound to the loopback address only, with a
        // backlog of 50.
        val socket = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        val date = DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.ofEpochMilli(time).atZone(ZoneOffset.UTC))
        thread(isDaemon = true) {
            while (!socket.isClosed) {
                try {
                    socket.accept().use {
                        // Reads up to 4096 bytes of the request and ignores them. Every reply is
                        // the same 204 with the Date header, and Connection: close ends each
                        // exchange.
                        it.getInputStream().read(ByteArray(4096))
                        it.getOutputStream().write("HTTP/1.1 204 No Content\r\nDate: $date\r\nConnection: close\r\n\r\n".toByteArray())
                    }
                } catch (e: IOException) {
                }
            }
        }
        server = socket
        System.setProperty("app.time.url", "http://127.0.0.1:${socket.localPort}/")
    }

    private fun card(activity: MainActivity, index: Int): View = TasksTab.page(activity).requireViewById(days[index])

    private fun icon(card: View) =
        shadowOf(card.requireViewById<ImageView>(R.id.iv_check_in_icon).drawable).createdFromResId

    private fun highlighted(card: View) =
        (card.requireViewById<View>(R.id.v_check_in_divider).background as ColorDrawable).color ==
            ContextCompat.getColor(card.context, R.color.primaryContainer)

    private fun checkInAndClose(card: View): RewardDialog {
        // Counting the dialogs already shown lets the wait spot a new one even though earlier
        // dialogs stay in the list.
        val shown = ShadowDialog.getShownDialogs().size
        card.performClick()
        waitFor("check-in reward dialog") { ShadowDialog.getShownDialogs().size > shown }
        val dialog = ShadowDialog.getLatestDialog() as RewardDialog
        dialog.requireViewById<View>(R.id.view_close).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return dialog
    }

    @Test
    fun todaysCardChecksInOnceWithTheNetworkTimeAndASecondTapDoesNothing() {
        serveTime(midnight + 1000)
        val activity = TasksTab.start().get()
        val first = card(activity, 0)
        assertTrue(highlighted(first))
        assertFalse(highlighted(card(activity, 1)))
        assertEquals(R.drawable.ic_check_in_1, icon(first))
        val before = AssetService.userAsset

        val reward = checkInAndClose(first).reward
        val today = CheckInService.todayCheckIn!!
        assertEquals(0, today.index)
        // The stored check-in time is the served network time, not the device clock.
        assertEquals(midnight + 1000, today.checkedDate)
        waitFor("day 1 marked") { icon(first) == R.drawable.ic_check_in_checked_1 }
        val after = AssetService.userAsset
        assertTrue(reward.count > 0)
        // The balance matching the reward's type grows by its count; the other balance stays
        // unchanged.
        assertEquals(before.token + if (reward.isToken) reward.count else 0f, after.token, 0.001f)
        assertEquals(before.cash + if (reward.isCash) reward.count else 0f, after.cash, 0.001f)

        // The same day: neither today's card nor another one checks in again.
        val shown = ShadowDialog.getShownDialogs().size
        first.performClick()
        card(activity, 1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertEquals(1, CheckInService.checkInDataPref.value!!.checkedData.size)
        assertEquals(after, AssetService.userAsset)
    }

    @Test
    fun afterTheSeventhDayTheNextDayStartsAgainAtTheFirstCard() {
        serveTime(midnight + 1000)
        val week = CheckInData()
        // Seven checked days, indexes 0 to 6, each one hour after one of the previous seven
        // midnights. For example, i = 0 lies 7 days minus 1 h before today's midnight, and i = 6
        // lies 23 h before it.
        for (i in 0..6) week.checkedData.add(CheckInDailyData(i, true, midnight - (7 - i) * 86_400_000L + 3_600_000L))
        CheckInService.checkInDataPref.value = week
        val activity = TasksTab.start().get()
        assertTrue(highlighted(card(activity, 0)))
        assertFalse(highlighted(card(activity, 6)))

        checkInAndClose(card(activity, 0))
        val data = CheckInService.checkInDataPref.value!!.checkedData
        // Checking in after a full week replaces all old entries with a single one for index 0 at
        // the served time.
        assertEquals(listOf(CheckInDailyData(0, true, midnight + 1000)), data)
        waitFor("the old week cleared") { icon(card(activity, 1)) == R.drawable.ic_check_in_2 }
        assertEquals(R.drawable.ic_check_in_checked_1, icon(card(activity, 0)))
        assertTrue(highlighted(card(activity, 0)))
    }

    @Test
    fun withoutANetworkTimeTheCheckInFailsUnlessAServerOffsetIsKnown() {
        // app.time.url points at a closed port and no offset was measured.
        val activity = TasksTab.start().get()
        val shown = ShadowDialog.getShownDialogs().size
        card(activity, 0).performClick()
        waitFor("failure toast") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.check_in_failed) }
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertEquals(null, CheckInService.todayCheckIn)

        // With a measured offset the local time corrected by it is used.
        NtpTimeSync.diffTime.value = 60_000L
        val start = System.currentTimeMillis()
        checkInAndClose(card(activity, 0))
        val checked = CheckInService.todayCheckIn!!.checkedDate
        // The stored time lies between the local clock before and after the tap, both shifted by
        // the one-minute offset.
        assertTrue(checked >= start + 60_000L && checked <= System.currentTimeMillis() + 60_000L)
    }
}
