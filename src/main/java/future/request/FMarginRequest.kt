/*
 * Serializable request body that pairs a position id with a margin amount.
 */
package future.request

import kotlinx.serialization.Serializable

@Serializable
data class FMarginRequest(
    val positionId: String,
    val amount: Double,
)
