package app.picker

/** Interface for listening to time dialog events.
 * <p>
 * If a time was selected, [onTimeSelected] is called with the selected values.
 * <p>
 * In case the dialog was canceled without selecting a time, [onTimeDialogCancelled]
 * is called
 */
interface TimeDialogListener {
    /**
     * Only hour and minute are passed; a selected time has no seconds.
     */
    fun onTimeSelected(hour: Int, minute: Int)

    fun onTimeDialogCancelled()
}
