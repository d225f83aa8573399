/*
 * Gson model that maps the JSON field data to a BigDecimal value.
 */
package ralrevik.application.ui.exchange.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ExchangeItemChangeInfo(
    @SerializedName("data")
    val exchangeItemChangeInfo: BigDecimal
)
