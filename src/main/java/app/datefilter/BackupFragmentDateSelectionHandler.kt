/*
 * Takes a picked start date for a DateRangeSheet with a 1-based month. It writes the date into the
 * sheet's start calendar and calls onStartDateSet. It then rebuilds the start and range texts, and
 * restyles and enables the footer label.
 */
package app.datefilter

import geometry.AppUtils
import androidx.core.content.res.ResourcesCompat
import java.util.Calendar

class BackupFragmentDateSelectionHandler(
    @JvmField val context: DateRangeSheet
) : Function3<Int, Int, Int, Unit> {

    override fun invoke(year: Int, month: Int, day: Int) {
        val fragment = context
        fragment.startCalendar[Calendar.YEAR] = year
        // A picked month of 3 is stored as Calendar.MONTH 2.
        fragment.startCalendar[Calendar.MONTH] = month - 1 // Month starts from 0
        fragment.startCalendar[Calendar.DAY_OF_MONTH] = day
        fragment.onStartDateSet(year, month, day)
        fragment.startDateText = AppUtils.formatDate(year, month, day)
        // Built after startDateText changes, so the range joins the new start with whatever end
        // text is already set.
        fragment.rangeText = fragment.startDateText + " - " + fragment.endDateText
        val typeface = ResourcesCompat.getFont(fragment.requireContext(), 2131296266)
        fragment.mBinding.footerLabel.setTypeface(typeface)
        val color = fragment.resources.getColor(2131100642)
        fragment.mBinding.footerLabel.setTextColor(color)
        val hintColor = fragment.resources.getColor(2131100642)
        fragment.mBinding.footerLabel.setHintTextColor(hintColor)
        fragment.mBinding.footerLabel.setEnabled(true)
    }
}
