package history

/** Click on one row of a history list; [item] is the row's data. */
interface OnHistoryItemClick {
    fun onItemClick(item: Any?)
}
