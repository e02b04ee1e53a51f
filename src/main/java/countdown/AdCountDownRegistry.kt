package countdown

/**
 * The running count-downs of the custom ad activities, by event name.
 */
object AdCountDownRegistry {
    val countDowns = HashMap<String, AdCountDown>()

    fun startCountDown(eventName: String, durationMillis: Long) {
        countDowns[eventName]?.destroy()
        val countDown = AdCountDown(eventName, durationMillis)
        countDowns[eventName] = countDown
        countDown.start()
    }
}
