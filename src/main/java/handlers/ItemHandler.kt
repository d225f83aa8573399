package handlers

/** Handles one item. */
fun interface ItemHandler<T> {
    fun handle(item: T)
}
