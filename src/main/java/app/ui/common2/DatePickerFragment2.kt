/*
 * Date picker dialog fragment that opens at the given calendar's year, month and day. It limits
 * the selectable range to the given bounds and reports the chosen date through itemClick.
 * Cancelling or dismissing the dialog calls the optional dismissListener.
 */
package app.ui.common2

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class DatePickerFragment2(
    val context1: Context,
    val itemClick: (Int, Int, Int) -> Unit,
    val calendar: Calendar,
    minDateMillis: Long?,
    maxDateMillis: Long?,
    val dismissListener: (() -> Unit)?,
) : DialogFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Each bound is resolved once, on first read, and a null bound becomes 0L.
     */
    val minDate: Long by lazy { minDateMillis ?: 0L }
    val maxDate: Long by lazy { maxDateMillis ?: 0L }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissListener?.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects, so no
        // adjustment is needed here.
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val d = DatePickerDialog(
            context1,
            this,
            year,
            month,
            day,
        )
        d.datePicker.maxDate = maxDate
        d.datePicker.minDate = minDate
        return d
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months run from 0, so the month is shifted to 1-based before reporting:
        // choosing March arrives as 2 and is passed on as 3.
        itemClick.invoke(year, month + 1, dayOfMonth)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

}
