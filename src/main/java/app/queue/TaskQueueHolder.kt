package app.queue

/** Holder of a task queue; the dispatcher case that receives it only checks its type. */
class TaskQueueHolder
