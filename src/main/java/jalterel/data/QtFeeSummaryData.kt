/*
 * Summarizes an order's amounts, market price and fee lines, with a flag marking that the price
 * was updated.
 */
package jalterel.data

import app.crypto.model.FeeType
import jalteRel.OrderSide
import jalteRel.OrderType

data class QtFeeSummaryData(
    val side: OrderSide,
    val type: OrderType,
    val inputAmount: Double,
    val inputQuantity: Double,
    val marketPrice: Double,
    val buySellAmount: Double,
    val debitOrCreditAmount: Double,
    val fee: List<SummaryFee>,
    val isPriceUpdated: Boolean = false
) {
    companion object {
        /**
         * Returns a new copy with only isPriceUpdated set to true; the receiver is not changed.
         */
        fun QtFeeSummaryData.withPriceUpdated(): QtFeeSummaryData {
            return copy(isPriceUpdated = true)
        }
    }

    data class SummaryFee(
        val type: FeeType,
        val feePercentage: Double,
        val amount: Double,
        val title: String
    )
}
