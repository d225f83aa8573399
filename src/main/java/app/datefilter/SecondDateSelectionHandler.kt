/*
 * Sends a picked end date to one of two hosts, chosen by index. For index 0 it fills the sheet's
 * end calendar, calls onEndDateSet, rebuilds endDateText and rangeText, and enables a restyled
 * amountLabel. For any other index it fills the activity's end calendar and sets viewModel5.toDate
 * and toDate. It then restyles and enables binding6.actionLabel.
 */
package app.datefilter

import geometry.AppUtils
import androidx.core.content.res.ResourcesCompat
import java.util.Calendar
import ralrevik.application.ui.tradestatement.ValteRiaActivity

/**
 * Date-picker callback with a 1-based month. Index 0 sets the DateRangeSheet end date; any other
 * index sets the ValteRiaActivity end date.
 */
class SecondDateSelectionHandler(
    @JvmField val context: Any,   // DateRangeSheet when index is 0, otherwise ValteRiaActivity
    @JvmField val index: Int
) : Function3<Int, Int, Int, Unit> {

    override fun invoke(year: Int, month: Int, day: Int) {
        when (index) {
            0 -> {
                // Throws ClassCastException unless index 0 comes with a DateRangeSheet.
                val fragment = context as DateRangeSheet
                fragment.endCalendar[Calendar.YEAR] = year
                fragment.endCalendar[Calendar.MONTH] = month - 1 // Month starts from 0
                fragment.endCalendar[Calendar.DAY_OF_MONTH] = day
                fragment.onEndDateSet(year, month, day)

                fragment.endDateText = AppUtils.formatDate(year, month, day)
                // Uses the start text as it stands, so the range keeps the earlier start and shows
                // the new end.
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
                // Reached for every nonzero index, so a DateRangeSheet here throws
                // ClassCastException.
                val actvity = context as ValteRiaActivity
                actvity.endCalendar[Calendar.YEAR] = year
                actvity.endCalendar[Calendar.MONTH] = month - 1 // Month starts from 0
                actvity.endCalendar[Calendar.DAY_OF_MONTH] = day


                // Skipped when viewModel5 or toDate is null, but the plain toDate field below is
                // still written.
                actvity.viewModel5?.toDate?.set(AppUtils.formatDateWithMonth(year,month,day,false))
                actvity.toDate = AppUtils.formatDate(year, month, day)
                val typeface =     ResourcesCompat.getFont(actvity, 2131296266)
                // A null binding6 leaves actionLabel unstyled even though the end date is already
                // stored.
                actvity.binding6?.actionLabel?.typeface = typeface

                actvity.binding6?.actionLabel?.setTextColor(actvity.resources.getColor(2131100642))

                actvity.binding6?.actionLabel?.setHintTextColor(actvity.resources.getColor(2131100642))

                actvity.binding6?.actionLabel?.isEnabled = true

            }
        }
    }
}
