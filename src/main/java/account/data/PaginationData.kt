/*
 * Carries one page of items, a nullable next-page key and a total count.
 */
package account.data

data class PaginationData<T>(
	val data: List<T>,
	val nextPageKey: Long?,
	val totalCounts: Int
)
