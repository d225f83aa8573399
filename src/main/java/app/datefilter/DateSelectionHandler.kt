/*
 * Sends a picked date to one of two hosts, chosen by index. For index 0 it fills the sheet's end
 * calendar, calls onEndDateSet, rebuilds endDateText and rangeText, and enables a restyled
 * amountLabel. For any other index it fills the activity's start calendar and sets
 * viewModel5.fromDate and fromDate. It then restyles and enables binding6.titleLabel.
 */
package app.datefilter

import geometry.AppUtils
import androidx.core.content.res.ResourcesCompat
import java.util.Calendar
import ralrevik.application.ui.tradestatement.ValteRiaActivity

/**
 * Date-picker callback with a 1-based month. Index 0 sets the DateRangeSheet end date; any other
 * index sets the ValteRiaActivity start date.
 */
class DateSelectionHandler(
    @JvmField val context: Any,   // DateRangeSheet when index is 0, otherwise ValteRiaActivity
    @JvmField val index: Int
) : Function3<Int, Int, Int, Unit> {

    override fun invoke(year: Int, month: Int, day: Int) {
        when (index) {
            0 -> {
                // The cast throws ClassCastException when context is not a DateRangeSheet, so
                // index 0 must be paired with the sheet.
                val fragment = context as DateRangeSheet
                fragment.endCalendar[Calendar.YEAR] = year
                fragment.endCalendar[Calendar.MONTH] = month - 1 // Month starts from 0
                fragment.endCalendar[Calendar.DAY_OF_MONTH] = day
                fragment.onEndDateSet(year, month, day)

                fragment.endDateText = AppUtils.formatDate(year, month, day)
                // Reads the current startDateText, so the range pairs the existing start with the
                // new end.
                fragment.rangeText = fragment.startDateText + " - " + fragment.endDateText
                val typeface = ResourcesCompat.getFont(fragment.requireContext(), 2131296266)
                fragment.mBinding.amountLabel.setTypeface(typeface)
                val color = fragment.resources.getColor(2131100642)
                fragment.mBinding.amountLabel.setTextColor(color)
                val hintColor = fragment.resources.getColor(2131100642)
                fragment.mBinding.amountLabel.setHintTextColor(hintColor)
                fragment.mBinding.amountLabel.setEnabled(true)
            }
            else -> {
                // Every index other than 0 reaches this cast, so a DateRangeSheet passed with
                // index 1 throws here.
                val activity = context as ValteRiaActivity

                activity.startCalendar[Calendar.YEAR] = year
                activity.startCalendar[Calendar.MONTH] = month - 1 // Month starts from 0
                activity.startCalendar[Calendar.DAY_OF_MONTH] = day


                // The ?. chain skips this update when viewModel5 or fromDate is null, while the
                // calendar above and fromDate below are still set.
                activity.viewModel5?.fromDate?.set(AppUtils.formatDateWithMonth(year,month,day,false))

                activity.fromDate = AppUtils.formatDate(year, month, day)
                val typeface =     ResourcesCompat.getFont(activity, 2131296266)
                // If binding6 is null, the label keeps its old style while the date values are
                // already updated.
                activity.binding6?.titleLabel?.typeface = typeface

                activity.binding6?.titleLabel?.setTextColor(activity.resources.getColor(2131100642))

                activity.binding6?.titleLabel?.setHintTextColor(activity.resources.getColor(2131100642))

                activity.binding6?.titleLabel?.isEnabled = true

            }
        }
    }
}
