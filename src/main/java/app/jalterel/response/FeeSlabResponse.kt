/*
 * Holds a market's fee with slab and cut-off bounds; any field missing from input stays null.
 */
package app.jalterel.response

import kotlinx.serialization.Serializable

@Serializable
data class FeeSlabResponse (
    val cutOfEnd: Double? = null,
    val cutOfStart: Double? = null,
    val fees: Double? = null,
    val market: String? = null,
    val slabEnd: Double? = null,
    val slabStart: Double? = null
)
