package app.picker

/** Interface for listening to date dialog events.
 * <p>
 * If a date was selected, [onDateSelected] is called with the selected values.
 * <p>
 * In case the dialog was canceled without selecting a date, [onDateDialogCancelled] is called
 */
interface DateDialogListener {
    /**
     * The picked date arrives as three integers; no range for them is fixed here.
     */
    fun onDateSelected(year: Int, month: Int, dayOfMonth: Int)

    fun onDateDialogCancelled()
}
