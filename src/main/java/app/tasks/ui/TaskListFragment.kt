/*
 * Lists daily and bonus tasks under section headers and lets the user claim rewards for finished
 * ones. The shared items list is filled from TaskService in initView and rebuilt on TaskInitEvent,
 * while TaskIncreaseEvent only redraws the matching row. Tapping a finished, unclaimed task builds
 * a Reward and shows RewardDialog. Once it is received, the task is marked rewarded, handed to
 * DataService and redrawn. Tapping an unfinished task posts TaskClickEvent instead.
 */
package app.tasks.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.reward.AssetService
import app.reward.DataService
import app.reward.RewardService
import app.reward.TaskReceivedHandler
import app.reward.TaskService
import app.ui.BaseWidgetFragment
import app.ui.binding.RecyclerListBinding
import app.viewmodel.ApplicationViewModel
import com.belnotix.money.R
import com.belnotix.money.ui.money.CashMoneyWidget
import com.drakeet.multitype.MultiTypeAdapter
import com.norroro.money.ui.checkin.CheckInWidget
import com.norroro.money.data.model.Reward
import decoration.SpaceItemDecoration
import app.reward.RewardDialog
import event.TaskClickEvent
import app.event.TaskIncreaseEvent
import event.TaskInitEvent
import task.TaskItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import task.list.TaskListAdapter
import app.locale.LocaleUtils

class TaskListFragment : BaseWidgetFragment<RecyclerListBinding, ApplicationViewModel>() {

    companion object {
        /**
         * indexOfFirst returns -1 when no row matches, so "index >= DEFAULT_INDEX" means a row was
         * found.
         */
        private const val DEFAULT_INDEX = 0
    }

    private val cashWidget = lazy { CashMoneyWidget() }
    /**
     * Holds TitleItem and TaskItem rows in display order. The adapter is given this same list
     * object, so clearing and refilling it changes what it shows once notified.
     */
    private val items = mutableListOf<Any>()
    private val adapter = MultiTypeAdapter()

    init {
        adapter.register(TaskItem::class.java, TaskListAdapter { task ->
            if (task.progress >= task.target) {
                // A finished task that is already rewarded does nothing on tap.
                if (!task.rewarded) {
                    val context = requireContext()
                    val reward = when (task.type) {

                        // Type 1 pays the daily TOKEN value times the task's multiplier. For
                        // example, a value of 10 with a multiplier of 3 gives a count of 30.
                        1 -> {
                            val value = AssetService.getDailyRewardValue(Reward.Type.TOKEN)
                            Reward(
                                Reward.Source.TASK,
                                value.type,
                                value.value * task.multiplier,
                                Reward.STATE_ASSIGNED,
                                true
                            ).apply {
                                // If the multiplied reward fails isValid, count falls back to the
                                // plain daily value. If it is still invalid, isWin is cleared.
                                if (!isValid()) {
                                    this.count = value.value
                                }
                                if (!isValid()) {
                                    this.isWin = false
                                }
                            }
                        }

                        else -> {
                            // Every other type takes a reward from RewardService with isWin forced
                            // to false.
                            RewardService.createReward(Reward.Source.TASK).apply {
                                this.isWin = false
                            }
                        }
                    }

                    // The task is marked and redrawn only when the dialog reports received, so
                    // closing without receiving leaves it claimable.
                    RewardDialog.show(context, reward) { received ->
                        if (received) {
                            task.rewarded = true

                            // rewarded is set before this call, so the row shows as claimed
                            // regardless of what the handler later does.
                            DataService.getTask(task.taskId, TaskReceivedHandler(task))

                            // The row is found by taskId through TextUtils.equals, which also
                            // treats two null ids as equal.
                            val index = items.indexOfFirst {
                                it is TaskItem && TextUtils.equals(
                                    task.taskId,
                                    it.taskId
                                )
                            }
                            if (index >= DEFAULT_INDEX) {
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            } else {
                EventBus.getDefault().post(TaskClickEvent(task.taskId))
            }
        })
        // Section headers need their own binder, because MultiTypeAdapter can only bind item
        // classes that have been registered.
        adapter.register(TitleItem::class.java, TitleItemDelegate())
    }

    /**
     * Delivered on the main thread, so notifyItemChanged runs where RecyclerView requires it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleTaskIncreaseEvent(event: TaskIncreaseEvent) {
        // TaskService counts and stores the progress of the shared TaskItem; this only redraws it.
        // If no row has this taskId, position is -1 and nothing is updated.
        val position = items.indexOfFirst {
            it is TaskItem && TextUtils.equals(event.taskId, it.taskId)
        }

        if (position >= DEFAULT_INDEX) {
            adapter.notifyItemChanged(position)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleTaskInitFinishEvent(event: TaskInitEvent) {
        // This rebuilds the same order as initView: daily header, daily tasks, bonus header, bonus
        // tasks. A full notifyDataSetChanged is used because every position may shift.
        items.clear()

        val dailyLabel = requireContext().getString(R.string.task_title_daily)
        items.add(TitleItem(dailyLabel))
        items.addAll(TaskService.dailyTasks)

        val bonusLabel = requireContext().getString(R.string.task_title_bonus)
        items.add(TitleItem(bonusLabel))
        items.addAll(TaskService.bonusTasks)

        adapter.notifyDataSetChanged()
    }

    override fun initView() {
        setHasOptionsMenu(true)

        items.clear()

        val dailyLabel = requireContext().getString(R.string.task_title_daily)
        items.add(TitleItem(dailyLabel))
        items.addAll(TaskService.dailyTasks)

        val bonusLabel = requireContext().getString(R.string.task_title_bonus)
        items.add(TitleItem(bonusLabel))
        items.addAll(TaskService.bonusTasks)

        // The list object itself is assigned, which the later rebuild in handleTaskInitFinishEvent
        // relies on to reach the adapter.
        adapter.items = items

        binding.recyclerView.adapter = adapter
        val spacing = LocaleUtils.dpToPx(4f)
        // 4 dp, converted to pixels by LocaleUtils, is passed as the last two spacing arguments.
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(0, 0, spacing, spacing))

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // With no animator, notifyItemChanged redraws a row at once without a change animation.
        binding.recyclerView.itemAnimator = null
    }

    override fun initData() {
        attachWidgets(this, binding.listContainer)
        widgetManager.addWidget(R.id.cash_widget_container, cashWidget.value)
        // The daily check-in sits above the task list.
        widgetManager.addWidget(R.id.check_in_widget_container, CheckInWidget())
        // Set after the widget is added, using the same lazily built instance.
        cashWidget.value.backgroundRes = R.color.cash_widget_background
    }

    override fun getLayoutId(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?) =
        R.layout.fragment_cash_task
}
