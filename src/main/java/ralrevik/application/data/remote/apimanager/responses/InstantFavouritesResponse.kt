/*
 * kotlinx.serialization model linking a trade pair id to its two currencies.
 */
package ralrevik.application.data.remote.apimanager.responses

import kotlinx.serialization.Serializable

@Serializable
data class InstantFavouritesResponse(val tradePairId: Int, val fromCurrency: String, val toCurrency: String)
