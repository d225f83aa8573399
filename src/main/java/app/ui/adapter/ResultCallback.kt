package app.ui.adapter

/**
 * Click callback of the list adapters: receives the item that was tapped.
 */
fun interface ResultCallback<T> {
    fun onResult(value: T)
}
