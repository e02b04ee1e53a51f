/*
 * Keeps the in-memory daily and bonus task lists in step with their stored TaskRecords. init
 * registers the object on the default EventBus, rebuilds both lists with three items each and
 * then, through updateWithRecord, loads each task's progress and received flag or creates its
 * record. Progress events arrive on the main thread and are applied in a coroutine under a mutex:
 * the record is read, increased and saved, the matching list item is updated and TaskInitEvent is
 * posted.
 */
package app.reward

import ads.registerSafely
import android.text.TextUtils
import task.TaskItem
import app.core.CoreApplication
import app.event.TaskIncreaseEvent
import app.timesync.TagLogBuffer
import app.debug.DebugLog
import event.TaskInitEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.norroro.money.R
import com.norroro.money.data.model.TaskRecord
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

object TaskService {

    val LOGGER = TagLogBuffer().apply { tag = "TaskServiceTAG" }

    /**
     * Cleared and refilled by init; daily items are type 1 with target 40, bonus items type 2 with
     * target 40 * 120 = 4800.
     */
    val dailyTasks = ArrayList<TaskItem>()
    val bonusTasks = ArrayList<TaskItem>()

    /** One progress update at a time, so two quick events both reach the stored record. */
    private val recordLock = Mutex()

    suspend fun init() {
        // Registration comes first, so an increase event may arrive before the lists are rebuilt;
        // its stored record is still updated if it exists.
        EventBus.getDefault().registerSafely(this@TaskService)
        val repository = DataService.database.taskRecordDao()
        val currentTimestamp = System.currentTimeMillis()
        val currentDay = Calendar.getInstance()
        currentDay.time = Date(currentTimestamp)
        currentDay.set(Calendar.HOUR_OF_DAY, 0)
        currentDay.set(Calendar.MINUTE, 0)
        currentDay.set(Calendar.SECOND, 0)
        currentDay.set(Calendar.MILLISECOND, 0)
        val dayStart =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(Date(currentTimestamp))
        val tomorrowTimestamp = currentDay.timeInMillis
        val dayEnd = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(Date(tomorrowTimestamp))
        repository.updateProgress(1, currentDay.timeInMillis)

        val context = CoreApplication.appContext

        // 每日任务
        val dailySlot = TaskItem(
            "task_id_daily_slot",
            1,
            R.drawable.task_slot_daily,
            context.getString(R.string.task_item_slot_daily_title, 40),
            context.getString(R.string.task_slot_sub_title),
            40
        )
        val dailyScratch = TaskItem(
            "task_id_daily_scratch",
            1,
            R.drawable.task_scratch,
            context.getString(R.string.task_item_scratch_title, 40),
            context.getString(R.string.task_scratch_sub_title),
            40
        )
        val dailyWheel = TaskItem(
            "task_id_daily_wheel",
            1,
            R.drawable.task_wheel,
            context.getString(R.string.task_item_wheel_title, 40),
            context.getString(R.string.task_wheel_sub_title),
            40
        )

        // clear() keeps a repeated init from duplicating items in the shared lists.
        dailyTasks.clear()
        dailyTasks.add(dailySlot)
        dailyTasks.add(dailyScratch)
        dailyTasks.add(dailyWheel)

        // 奖励任务
        val bonusSlot = TaskItem(
            "task_id_bonus_slot",
            2,
            R.drawable.task_slot_daily,
            context.getString(R.string.task_item_slot_daily_title, 40 * 120),
            context.getString(R.string.task_item_slot_daily_desc1, 100),
            40 * 120
        )
        val bonusScratch = TaskItem(
            "task_id_bonus_scratch",
            2,
            R.drawable.task_scratch,
            context.getString(R.string.task_item_scratch_title, 40 * 120),
            context.getString(R.string.task_item_scratch_desc2, 100),
            40 * 120
        )
        val bonusWheel = TaskItem(
            "task_id_bonus_wheel",
            2,
            R.drawable.task_wheel,
            context.getString(R.string.task_item_wheel_title, 40 * 120),
            context.getString(R.string.task_item_wheel_desc2, 100),
            40 * 120
        )
        bonusTasks.clear()
        bonusTasks.add(bonusSlot)
        bonusTasks.add(bonusScratch)
        bonusTasks.add(bonusWheel)

        // Runs last so that every item exists before records are matched against it.
        initReadRecord()
        LOGGER.log("init, dailyTaskArray size = ${dailyTasks.size}  bonusTaskArray size = ${bonusTasks.size}")
    }

    suspend fun initReadRecord() {
        dailyTasks.forEach {
            updateWithRecord(it)
        }
        bonusTasks.forEach {
            updateWithRecord(it)
        }
    }

    /**
     * An existing record overwrites the item's progress and received flag; a missing one is
     * created from the item's id, type and target, and the item keeps its own values. Items are
     * handled one at a time, each awaiting its query.
     */
    suspend fun updateWithRecord(item: TaskItem) {
        val record = DataService.database.taskRecordDao().queryTask(item.taskId)
        LOGGER.log("updateWithRecord, itemId = ${item.taskId} record = $record")
        if (null != record) {
            if (TextUtils.equals(
                    item.taskId,
                    record.taskId
                )
            ) {
                item.progress = record.taskProgress
                item.received = record.isReceived
            }
        } else {
            // 创建一条任务
            val addRecord = TaskRecord(item.taskId, item.type, item.target)
            // Stored before init returns, so the first progress event finds the record.
            DataService.database.taskRecordDao().saveTask(addRecord)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleTaskIncreaseEvent(event: TaskIncreaseEvent) {
        LOGGER.log("handleTaskIncreaseEvent, event = $event")
        // The lock makes each read-add-save finish before the next starts: with stored progress 10
        // and two events of 5 the result is 20, whereas interleaved reads of 10 could both save
        // 15.
        DebugLog.appScope().launch { recordLock.withLock {
            val record = DataService.database.taskRecordDao().queryTask(event.taskId)
            // Events for a task with no stored record change nothing and post no event.
            if (null != record) {
                record.taskProgress += event.amount
                LOGGER.log("handleTaskIncreaseEvent, final record = $record")
                DataService.database.taskRecordDao().saveTask(record)
                // Both lists are searched, so the stored total is mirrored whichever list holds
                // the id.
                dailyTasks.find {
                    it.taskId == event.taskId
                }?.apply {
                    progress = record.taskProgress
                }
                bonusTasks.find {
                    it.taskId == event.taskId
                }?.apply {
                    progress = record.taskProgress
                }
                // The list redraws its rows once the stored progress is mirrored.
                EventBus.getDefault().post(TaskInitEvent())
            }
        }
        }
    }
}
