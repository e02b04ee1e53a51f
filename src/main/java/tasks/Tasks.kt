package tasks

import java.util.logging.Logger

/** A named unit of background work. */
abstract class Task(val name: String)

/** A named queue that tasks run from, one at a time. */
class TaskQueue(val name: String)

/** Runs the task queues; its logger records what ran. */
class TaskRunner {
    companion object {
        val logger: Logger = Logger.getLogger(TaskRunner::class.java.name)
    }
}
