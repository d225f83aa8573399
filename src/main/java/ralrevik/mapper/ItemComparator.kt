package ralrevik.mapper

import java.util.Comparator
import comparison.ComparisonUtils
import model.FeeDetails

class ItemComparator<T> : Comparator<FeeDetails.FeeItem> {
    override fun compare(o1: FeeDetails.FeeItem, o2: FeeDetails.FeeItem): Int {
        // Orders fee items by their sortOrder values.
        return ComparisonUtils.compareValues(o1.sortOrder, o2.sortOrder)
    }
}
