/*
 * Gson model that maps the JSON field data to a plain string.
 */
package ralrevik.application.ui.exchange.models

import com.google.gson.annotations.SerializedName

data class ExchangePriceChange(
    @SerializedName("data")
    val exchangePriceChangeData: String
)
