/*
 * Orders trade fee items by ascending sortOrder using compareValues, and items with equal orders
 * compare as 0.
 */
package ralrevik.mapper

import java.util.Comparator
import app.extra.model.TradeFeeModel

class ItemComparator<T> : Comparator<TradeFeeModel.FeeItem> {
    override fun compare(o1: TradeFeeModel.FeeItem, o2: TradeFeeModel.FeeItem): Int {
        return compareValues(o1.sortOrder, o2.sortOrder)
    }
}
