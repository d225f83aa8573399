/*
 * Converts a paged network response into PaginationData by mapping each item in order and keeping
 * nextPageKey as given.
 */
package mapping

import account.data.PaginationData
import app.core.orZeroInt
import future.network.FPaginationEntity

fun <I : Any, O> FPaginationEntity<I>.mapList(mapper: (I) -> O): PaginationData<O> {
    val total = totalCounts.orZeroInt()
    // A null data list becomes an empty list.
    val items = data?.map(mapper).orEmpty()
    return PaginationData(
        data = items,
        nextPageKey = nextPageKey,
        totalCounts = total
    )
}
