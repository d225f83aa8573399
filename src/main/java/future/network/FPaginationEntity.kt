/*
 * Serializable page of items: JSON "totalCount" and "nextTimestamp" become totalCounts and
 * nextPageKey, and every field is null when absent.
 */
package future.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FPaginationEntity<T : Any>(
    @SerialName("totalCount")
    val totalCounts: Int? = null,
    @SerialName("nextTimestamp")
    val nextPageKey: Long? = null,
    val data: List<T>? = null,
)
