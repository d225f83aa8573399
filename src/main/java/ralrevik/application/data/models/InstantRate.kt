/*
 * Holds nullable BigDecimal buy and sell rates, plus an LTP that defaults to null.
 */
package ralrevik.application.data.models

import java.math.BigDecimal

data class InstantRate(val BuyRate: BigDecimal?, val SellRate: BigDecimal?, val LTP: BigDecimal?=null)
