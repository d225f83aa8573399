/*
 * A callback taking year, month and day that records a picked date in a ValteRiaActivity. A kind
 * of 0 handles the from date and any other kind handles the to date. Each branch writes the date
 * into the matching Calendar, a display string into the view model's observable field, and a
 * formatted string into the activity's fromDate or toDate. It then gives the matching label the
 * medium font and dark_purple colour, and enables it. The non-empty date string left behind is
 * what DateFieldResetAction checks before reverting a label's styling.
 */
package app.valteria

import androidx.core.content.res.ResourcesCompat
import app.R
import geometry.AppUtils
import java.util.Calendar
import ralrevik.application.ui.tradestatement.ValteRiaActivity

class DatePickedAction(private val activity: ValteRiaActivity, private val kind: Int) :
    Function3<Int, Int, Int, Unit> {
    override fun invoke(year: Int, month: Int, dayOfMonth: Int) {
        when (kind) {
            0 -> {
                activity.startCalendar[Calendar.YEAR] = year
                // Calendar.MONTH counts from 0, so the month received here is lowered by one; for
                // example, 3 becomes 2, which is March. Both AppUtils formatters below receive the
                // unshifted value.
                activity.startCalendar[Calendar.MONTH] = month - 1
                activity.startCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                // viewModel5 is nullable; if it is unset, the display string is skipped while the
                // Calendar and fromDate are still updated.
                activity.viewModel5?.fromDate?.set(
                    AppUtils.formatDateWithMonth(
                        year,
                        month,
                        dayOfMonth,
                        false
                    )
                )
                // This string is the one DateFieldResetAction tests for emptiness before restoring
                // the grey styling.
                activity.fromDate = AppUtils.formatDate(year, month, dayOfMonth)
                val fontSemiBold = ResourcesCompat.getFont(activity, R.font.opensans_medium)
                activity.binding?.titleLabel?.typeface = fontSemiBold
                activity.binding?.titleLabel?.setTextColor(
                    activity.resources
                        .getColor(R.color.dark_purple)
                )
                activity.binding?.titleLabel?.setHintTextColor(
                    activity.resources
                        .getColor(R.color.dark_purple)
                )
                activity.binding?.titleLabel?.isEnabled = true
            }
            else -> {
                activity.endCalendar[Calendar.YEAR] = year
                // This applies the same shift to a 0-based month as for the start calendar.
                activity.endCalendar[Calendar.MONTH] = month - 1
                activity.endCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                activity.viewModel5?.toDate?.set(
                    AppUtils.formatDateWithMonth(
                        year,
                        month,
                        dayOfMonth,
                        false
                    )
                )
                // A non-empty toDate keeps DateFieldResetAction from reverting the actionLabel
                // styling.
                activity.toDate = AppUtils.formatDate(year, month, dayOfMonth)
                val fontSemiBold = ResourcesCompat.getFont(activity, R.font.opensans_medium)
                activity.binding?.actionLabel?.typeface = fontSemiBold

                activity.binding?.actionLabel?.setTextColor(
                    activity.resources
                        .getColor(R.color.dark_purple)
                )
                activity.binding?.actionLabel?.setHintTextColor(
                    activity.resources
                        .getColor(R.color.dark_purple)
                )
                activity.binding?.actionLabel?.isEnabled = true
            }
        }
    }
}
