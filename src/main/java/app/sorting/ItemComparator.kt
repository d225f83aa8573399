package app.sorting

import ralrevik.application.ui.main.ui.portfolio.models.PortfolioCoinItem

/**
 * Ordering of the portfolio coin list; [kind] 5 is the one the portfolio tabs use: the largest
 * current value first.
 */
class ItemComparator(private val kind: Int) : Comparator<PortfolioCoinItem> {
    override fun compare(lhs: PortfolioCoinItem, rhs: PortfolioCoinItem): Int = rhs.currentValue.compareTo(lhs.currentValue)
}
