/*
 * Serializable fee lists for limit and market orders, buy and sell.
 */
package app.jalterel.response

import kotlinx.serialization.Serializable
import packs.response.FeeTdsResponse

/**
 * A missing key decodes as an empty list, while an explicit JSON null still gives null.
 */
@Serializable
data class FeeResponse(
    val limitBuy: List<FeeTdsResponse>? = emptyList(),
    val limitSell: List<FeeTdsResponse>? = emptyList(),
    val marketBuy: List<FeeTdsResponse>? = emptyList(),
    val marketSell: List<FeeTdsResponse>? = emptyList()
) {
    companion object
}
