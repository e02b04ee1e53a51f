/*
 * Exercises the tasks page end to end through TasksTab: progress from slot wins, the Go button's
 * tab switch, paying out a finished row and the daily reset. The task database object lasts across
 * the tests of a run. Each test therefore first resets the rows and reruns initTask. restartWith
 * stores records and reruns initTask as a second app start would. The assertions show row 1 as the
 * daily slot task, row 2 as the daily scratch task and row 5 as the bonus slot task.
 */
package app.tasks.ui

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.reward.AssetService
import app.reward.DataService
import app.reward.TaskService
import app.reward.RewardDialog
import app.tasks.ui.TasksTab.row
import app.tasks.ui.TasksTab.start
import app.tasks.ui.TasksTab.text
import app.tasks.ui.TasksTab.waitFor
import com.belnotix.money.R
import com.norroro.money.data.model.Reward
import com.norroro.money.data.model.TaskRecord
import com.norroro.money.ui.slot.SlotWidget
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import slot.RewardCallback
import startup.initTask

@RunWith(RobolectricTestRunner::class)
class TasksTabTest {
    /**
     * A getter, so each use reads the current database object.
     */
    private val dao get() = DataService.database.taskRecordDao()

    @Before
    fun freshTaskRows() {
        // The database object outlives one test of the run: start each test with fresh rows.
        TasksTab.settle()
        runBlocking {
            // Type 1 holds the daily records and type 2 the bonus records, as the TaskRecords
            // below show. Both are updated before initTask rebuilds the rows.
            dao.updateProgress(1, Long.MAX_VALUE)
            dao.updateProgress(2, Long.MAX_VALUE)
            initTask()
        }
    }

    /** Stores the records and runs the task start-up again, as at the next app start. */
    private fun restartWith(vararg records: TaskRecord) = runBlocking {
        // Records are saved before initTask so that start-up reads them as stored state. With no
        // records it only reruns start-up.
        records.forEach { dao.saveTask(it) }
        initTask()
    }

    @Test
    fun twoSlotPlaysShowOnTheDailyRowAndSurviveARestart() {
        val first = start()
        // 40 is the daily slot target.
        assertEquals("0/40", text(row(first.get(), 1), R.id.tv_task_progress))
        // Two slot rounds won, reported as the slot game reports them.
        val slotWin = RewardCallback(Reward(Reward.Source.SLOT, Reward.Type.TOKEN, 10f, 1, true), SlotWidget())
        // Each win counts toward both the daily and the bonus slot tasks, as the bonus progress of
        // 2 after the restart shows.
        slotWin(true)
        slotWin(true)
        // Progress is written off the main thread, so the row is polled rather than read at once.
        waitFor("2/40 on the slot row") { text(row(first.get(), 1), R.id.tv_task_progress) == "2/40" }
        first.pause().stop().destroy()

        // A restart: the task start-up reads the stored records into new rows.
        restartWith()
        val second = start()
        assertEquals("2/40", text(row(second.get(), 1), R.id.tv_task_progress))
        // The bonus count is read from TaskService's in-memory list, which initTask rebuilt.
        assertEquals(2, TaskService.bonusTasks.first { it.taskId == "task_id_bonus_slot" }.progress)
    }

    @Test
    fun goOpensTheTabOfTheTasksGame() {
        val activity = start().get()
        // Go on the slot row switches to tab 1, the slot page. On the scratch row it switches to
        // tab 0, the scratch page.
        row(activity, 1)!!.requireViewById<View>(R.id.btn_task_receive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.currentTab)
        activity.requireViewById<View>(R.id.navigationItem4).performClick()
        // Returning to the tasks tab binds the list again, so the row is awaited before clicking.
        waitFor("task rows again") { row(activity, 2) != null }
        row(activity, 2)!!.requireViewById<View>(R.id.btn_task_receive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.currentTab)
    }

    @Test
    fun receiveOnAFinishedRowPaysItOnceAndShowsReceived() {
        // A daily scratch record at 40 of 40 that is not yet received makes row 2 claimable.
        restartWith(TaskRecord("task_id_daily_scratch", 1, 40, 40))
        val activity = start().get()
        val button = row(activity, 2)!!.requireViewById<View>(R.id.btn_task_receive)
        assertEquals("Receive", text(row(activity, 2), R.id.btn_task_receive))
        val tokensBefore = AssetService.userAsset.token

        button.performClick()
        waitFor("Received") { text(row(activity, 2), R.id.btn_task_receive) == "Received" }
        val dialog = ShadowDialog.getLatestDialog() as RewardDialog
        assertEquals(Reward.Type.TOKEN, dialog.reward.type)
        // The balance grows by exactly the dialog's token count.
        assertEquals(tokensBefore + dialog.reward.count, AssetService.userAsset.token, 0.001f)
        // The received flag is stored off the main thread, so the DAO is polled.
        waitFor("received flag stored") { runBlocking { dao.queryTask("task_id_daily_scratch")!!.isReceived } }

        // A received row pays nothing more.
        val shown = ShadowDialog.getShownDialogs().size
        row(activity, 2)!!.requireViewById<View>(R.id.btn_task_receive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No new dialog and an unchanged balance show that the second click did nothing.
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertEquals(tokensBefore + dialog.reward.count, AssetService.userAsset.token, 0.001f)
    }

    @Test
    fun aNewDayClearsYesterdaysDailyProgressButKeepsTheBonusProgress() {
        val yesterday = System.currentTimeMillis() - 24 * 3600_000L
        // The daily slot record dated yesterday resets to 0. The daily scratch record with no date
        // given keeps its 3. The bonus record keeps 7 despite its old date.
        restartWith(
            TaskRecord("task_id_daily_slot", 1, 40, 7, false, yesterday),
            TaskRecord("task_id_daily_scratch", 1, 40, 3),
            TaskRecord("task_id_bonus_slot", 2, 4800, 7, false, yesterday)
        )
        val activity = start().get()
        assertEquals("0/40", text(row(activity, 1), R.id.tv_task_progress))
        assertEquals("3/40", text(row(activity, 2), R.id.tv_task_progress))
        // Row 5 lies below the visible rows, so the list is scrolled and its holder awaited.
        TasksTab.page(activity).requireViewById<RecyclerView>(R.id.rv_task_list).scrollToPosition(5)
        waitFor("bonus slot row") { row(activity, 5) != null }
        assertEquals("7/4800", text(row(activity, 5), R.id.tv_task_progress))
    }
}
