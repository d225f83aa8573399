/*
 * Serializable model of a pack's buy/sell details; every field defaults to null, so JSON that
 * omits a key still decodes.
 */
package packs.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * SerialName maps the JSON keys minimumInvestment, maximumInvestment and coin onto minAmount,
 * maxAmount and coins.
 */
@Serializable
data class BuySellPackResponse(
        val currentValuation:Double? = null,
        val heading:String? = null,
        val minTransactionAmount:Double? = null,
        val quoteCurrency:String? = null,
        @SerialName("minimumInvestment")
        val minAmount : Double? = null,
        @SerialName("maximumInvestment")
        val maxAmount : Double? = null,
        @SerialName("coin")
        val coins:List<CoinCompositionResponse>? = null
)
