package event

/**
 * Posted once TaskService.init() has loaded the tasks.
 */
class TaskInitEvent
