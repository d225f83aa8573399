package chart

import java.math.BigDecimal

/** One coin's slice of the portfolio: its total amount and its whole-number percent of the total. */
class CoinAllocation {
    var name: String? = null
    var amount: BigDecimal = BigDecimal.ZERO
    var percent: Float = 0f
}
