package countdown

/**
 * Posted on EventBus by a count-down: type 1 each tick with the milliseconds left in time, type 2
 * once when it has run out.
 */
data class CountDownEvent(val eventName: String, val type: Int, val time: Long)
