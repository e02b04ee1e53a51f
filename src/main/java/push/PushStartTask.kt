package push

/**
 * Posted 2 s after start. The code gives it no work of its own: the pushes are scheduled by
 * PushScheduler.schedulePush right after it is posted.
 */
object PushStartTask : Runnable {
    override fun run() {}
}
