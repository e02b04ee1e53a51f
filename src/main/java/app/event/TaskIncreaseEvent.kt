package app.event

/**
 * Posted when a game round counts towards the task taskId; amount is the progress added.
 */
data class TaskIncreaseEvent(val taskId: String, val amount: Int = 1)
