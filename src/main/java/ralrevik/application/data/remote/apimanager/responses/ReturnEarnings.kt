/*
 * Earnings figures with a currency, symbol and image. The three BigDecimal amounts have no
 * defaults, so every construction must supply them.
 */
package ralrevik.application.data.remote.apimanager.responses

import java.math.BigDecimal

class ReturnEarnings(
    var currency: String = "",
    var symbol: String = "",
    var image: String = "",
    var currentYield: BigDecimal,
    var lifeTimeEarning: BigDecimal,
    var lastMonthEarning: BigDecimal,
    var startTradingLastMonth: Boolean =false,
    var startTradingLifetime: Boolean =false
)
