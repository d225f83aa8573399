package app.picker

/** Interface for listening to item selection events.
 * <p>
 * In case an item was selected, [onItemSelected] is called with the id of the selected
 * item.
 * <p>
 * In case the dialog was canceled without selecting an item, [onDialogCancelled] is
 * called
 */
interface ItemDialogListener {
    /**
     * Only the Long id of the chosen item is passed.
     */
    fun onItemSelected(itemId: Long)

    fun onDialogCancelled()
}
