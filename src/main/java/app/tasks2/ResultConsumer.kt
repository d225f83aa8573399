package app.tasks2

/** Receives results delivered through a ResultHolder. */
fun interface ResultConsumer<T> {
    fun onResult(result: ResultHolder<T>)
}
