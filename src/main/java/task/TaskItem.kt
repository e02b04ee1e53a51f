package task

/**
 * One task row: built by TaskService, shown by TaskListAdapter. type 1 is a daily task, 2 a bonus
 * task. progress and received are restored from the stored TaskRecord.
 */
class TaskItem(
    val taskId: String,
    val type: Int,
    val iconRes: Int,
    val title: String,
    val subTitle: String,
    val target: Int
) {
    var progress: Int = 0

    var received: Boolean = false

    /**
     * Scales the daily token reward; nothing sets it, so it stays 1.
     */
    var multiplier: Int = 1

    /** The list adapter's name for progress. */
    val completedCount: Int
        get() = progress

    /** The list adapter's name for target. */
    val taskCount: Int
        get() = target

    /** The list fragment's name for received: one flag, persisted and shown. */
    var rewarded: Boolean
        get() = received
        set(value) {
            received = value
        }

    override fun toString(): String {
        return "TaskItem(taskId=$taskId, type=$type, progress=$progress, target=$target, received=$received)"
    }
}
