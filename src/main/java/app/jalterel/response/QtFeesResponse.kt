/*
 * Holds a decoded fee schedule: optional slab lists for limit and market buys and sells, plus
 * other charges.
 */
package app.jalterel.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload that omits any of these keys still decodes.
 */
@Serializable
data class QtFeesResponse(
    val limitBuy: List<FeeSlabResponse>? = null,
    val limitSell: List<FeeSlabResponse>? = null,
    val marketBuy: List<FeeSlabResponse>? = null,
    val marketSell: List<FeeSlabResponse>? = null,
    @SerialName("otherCharges")
    val fees: FeeResponse? = null
) {
    companion object
}
