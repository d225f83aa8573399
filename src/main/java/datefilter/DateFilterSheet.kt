package datefilter

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.util.Calendar

/**
 * A filter sheet with a period choice: the chosen period sets [filterState]'s start and end dates,
 * counted back from [calendar], and [applyFilter] then applies them.
 */
abstract class DateFilterSheet : Fragment() {
    /** The reference day the periods are counted back from. */
    val calendar: Calendar = Calendar.getInstance()

    /** The dates being chosen; null while the sheet has none. */
    var filterState: DateFilterState? = null

    abstract fun requireBinding(): DateFilterBinding

    abstract fun applyFilter()
}

/** The sheet's period views: the options list and the chosen period's label. */
interface DateFilterBinding {
    val periodOptions: View
    val periodText: TextView
}

/** A date filter's chosen period and its yyyy-MM-dd start and end dates. */
class DateFilterState {
    var period: String = ""
    var startDate: String? = null
    var endDate: String? = null

    fun updateStartDate(date: String) {
        startDate = date
    }

    fun updateEndDate(date: String) {
        endDate = date
    }
}

/** View helpers for the filter sheets. */
object SheetHelper {
    /** Hides an expanded options list. */
    @JvmStatic
    fun collapse(view: View) {
        view.visibility = View.GONE
    }
}
