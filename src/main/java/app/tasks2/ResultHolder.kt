package app.tasks2

/** One result handed to a ResultConsumer. */
class ResultHolder<T>(val value: T)
