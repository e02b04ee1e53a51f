package event

/**
 * Posted when the play button of the task taskId is tapped in the task list.
 */
data class TaskClickEvent(val taskId: String)
