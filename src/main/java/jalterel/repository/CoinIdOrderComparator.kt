/*
 * Sorts coins to follow the order of their pairIds in ids.
 */
package jalterel.repository

import com.ralrevik.core.db.objects.ZInstantCoin

class CoinIdOrderComparator(val ids: List<Long>) : Comparator<ZInstantCoin> {

    override fun compare(a: ZInstantCoin, b: ZInstantCoin): Int {
        // Pair ids missing from ids get index -1, so those coins sort first.
        return compareValues(ids.indexOf(a.pairId), ids.indexOf(b.pairId))
    }
}
