/*
 * Binds TaskItem rows for a MultiType-driven RecyclerView, showing icon, title, subtitle, a
 * progress count and an action label. onCreateViewHolder inflates the row and caches its views in
 * TaskViewHolder. onBindViewHolder fills those views from the item and routes button taps to the
 * caller's onTaskClick.
 */
package task.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.belnotix.money.R
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import task.TaskItem

class TaskListAdapter(val onTaskClick: (TaskItem) -> Unit) : ItemViewBinder<TaskItem, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // The supplied inflater is not used, and a new one comes from the parent's context.
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_task, parent, false)
        return TaskViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: TaskItem) {
        // This cast assumes this binder only gets TaskViewHolder; any other type throws
        // ClassCastException.
        val taskHolder = holder as TaskViewHolder
        taskHolder.icon.setImageResource(item.iconRes)
        taskHolder.title.setText(item.title)
        taskHolder.subTitle.setText(item.subTitle)
        val progressText = taskHolder.itemView.context.getString(
            R.string.task_progress_format,
            item.completedCount, item.taskCount
        )
        taskHolder.progress.setText(progressText)


        // A row counts as done once completedCount reaches taskCount. At 5 of 5 the label depends
        // on received, while 3 of 5 shows the go label. A taskCount of 0 is always done.
        if (item.completedCount >= item.taskCount) {
            if (item.received) {
                taskHolder.receiveButton.setText(R.string.task_received)
            } else {
                taskHolder.receiveButton.setText(R.string.task_receive)
            }
        } else {
            taskHolder.receiveButton.setText(R.string.task_go)
        }

        // The listener is replaced on every bind, so a recycled row reports its current item, and
        // taps fire whatever the label says.
        taskHolder.receiveButton.setOnClickListener {
            onTaskClick(item)
        }
    }

    /**
     * Each child view is looked up once per holder, so binds reuse the cached references.
     */
    inner class TaskViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: AppCompatImageView = itemView.findViewById(R.id.iv_task_icon)
        val title: TextView = itemView.findViewById(R.id.tv_task_title)
        val progress: TextView = itemView.findViewById(R.id.tv_task_progress)
        val subTitle: TextView = itemView.findViewById(R.id.tv_task_sub_title)
        val receiveButton: TextView = itemView.findViewById(R.id.btn_task_receive)
    }

}
