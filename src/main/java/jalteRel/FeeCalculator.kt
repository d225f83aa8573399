/*
 * Turns a market order's input and a fee schedule into a QtFeeSummaryData breakdown. For a buy,
 * the input is a currency amount that must cover the coin purchase plus fee, GST and TDS. For a
 * sell, the input is a quantity, and those charges are deducted from its gross value. Both paths
 * choose the fee percentage by value tier through tierRate, then build one summary fee for each
 * schedule entry.
 */
package jalteRel

import app.crypto.model.FeeTdsData
import app.crypto.model.FeeType
import co.touchlab.kermit.Logger
import jalterel.data.QtFeeSummaryData

class FeeCalculator(logger: Logger) {

    companion object {
        /**
         * Returns the fee percentage of the first Fee-type entry: the fee of the slab whose
         * inclusive slabStart..slabEnd range holds amount, or of the last slab when none does. An
         * empty list, or no Fee entry, gives 0.0. Example: slabs 0..1000 at 0.5 and 1001..5000 at
         * 0.3 with amount 7000 return 0.3.
         */
        fun tierRate(list: List<FeeTdsData>, amount: Double): Double =
            if (list.isEmpty()) 0.0
            else list.firstNotNullOfOrNull { i ->
                val slab = amount
                if (i.feeType == FeeType.Fee) i.feeSlabs.firstOrNull { t -> slab in t.slabStart..t.slabEnd }?.fee
                    ?: i.feeSlabs[i.feeSlabs.lastIndex].fee else null
            } ?: 0.0
    }

    private val log = logger.withTag(FeeCalculator::class.simpleName ?: "")

    fun calculate(
        side: OrderSide,
        price: Double,
        amount: Double,
        feeData: List<FeeTdsData>,
        isGstAvailable: Boolean
    ): QtFeeSummaryData = when (side) {
        OrderSide.BUY -> {
            log.d("Buy Fee : Calculation on Price : $price | Amount : $amount")

            val fees = tierRate(feeData, amount) / 100
            // GST counts only when isGstAvailable is true and a Gst entry exists, otherwise it is
            // 0.0. Percentages become fractions here, so 18 becomes 0.18.
            val gst = feeData.firstOrNull { it.feeType == FeeType.Gst && isGstAvailable }?.percentage?.div(100) ?: 0.0
            val tds = feeData.firstOrNull { it.feeType == FeeType.Tds }?.percentage?.div(100) ?: 0.0

            log.d(
                """
            Buy Fee : Percentage
            Fee : $feeData
            GST : $gst
            TDS : $tds
        """.trimIndent()
            )

            // Solves amount = r + fee + GST + TDS for r, where fee = fees*r, GST = gst*fee and TDS
            // = tds*r. Example: amount 1000 with 1% fee, 18% GST and 1% TDS gives divisor 1.0218
            // and r ≈ 978.67.
            val receivingAmount = amount / (1.0 + (gst * fees + fees + tds))

            log.d("Buy Fee : Buying Amount : $receivingAmount")

            // In that example fee ≈ 9.79, GST ≈ 1.76 and TDS ≈ 9.79, which add back to 1000 with
            // r.
            val fee = fees * receivingAmount
            val gstAmount = if (gst > 0) gst * fee else 0.0
            val tdsAmount = if (tds > 0) tds * receivingAmount else 0.0

            log.d(
                """
            Buy Fee : Amount
            Fee : $fee
            GST : $gstAmount
            TDS : $tdsAmount
        """.trimIndent()
            )

            val quantity = receivingAmount / price

            QtFeeSummaryData(
                side = OrderSide.BUY,
                type = OrderType.Market,
                inputAmount = amount,
                inputQuantity = quantity,
                marketPrice = price,
                buySellAmount = receivingAmount,
                debitOrCreditAmount = amount,
                fee = feeData.map { fee1 ->
                    QtFeeSummaryData.SummaryFee(
                        type = fee1.feeType,
                        feePercentage = fee1.percentage,
                        amount = when (fee1.feeType) {
                            // Each schedule entry, in order, reports the amount for its type.
                            // Duplicate entries of one type repeat the same amount, and other
                            // types report 0.0.
                            FeeType.Fee -> fee
                            FeeType.Gst -> gstAmount
                            FeeType.Tds -> tdsAmount
                            else -> 0.0
                        },
                        title = fee1.title
                    )
                }
            ).also { log.d("Buy Fee : Completed\n$it") }
        }

        OrderSide.SELL -> {
            log.d("Sell Fee : Calculation on Price : $price | Quantity : $amount")

            // On this side amount is a quantity, so the tier is picked on the gross value, price
            // times quantity.
            val rate = price * amount
            log.d("Sell Fee : Selling Amount : $rate")

            val fees = tierRate(feeData, rate) / 100
            val gst = feeData.firstOrNull { it.feeType == FeeType.Gst && isGstAvailable }?.percentage?.div(100) ?: 0.0
            val tds = feeData.firstOrNull { it.feeType == FeeType.Tds }?.percentage?.div(100) ?: 0.0

            log.d(
                """
            Sell Fee : Percentage
            Fee : $feeData
            GST : $gst
            TDS : $tds
        """.trimIndent()
            )

            val fee = fees * rate
            val gstAmount = if (gst > 0) gst * fee else 0.0
            // TDS is taken on the value left after fee and GST. Example: price 100 and quantity 10
            // give 1000; a 1% fee is 10, 18% GST is 1.8, 1% TDS of 988.2 is ≈ 9.88, leaving ≈
            // 978.32 credited.
            val tdsAmount = if (tds > 0) tds * (rate - gstAmount - fee) else 0.0

            log.d(
                """
            Sell Fee : Amount
            Fee : $fee
            GST : $gstAmount
            TDS : $tdsAmount
        """.trimIndent()
            )

            val finalAmount = rate - gstAmount - fee - tdsAmount

            log.d("Sell Fee : Selling Amount : $finalAmount")

            // On a sell, inputAmount is 0.0, buySellAmount holds the gross value and
            // debitOrCreditAmount the net credit.
            QtFeeSummaryData(
                side = OrderSide.SELL,
                type = OrderType.Market,
                inputAmount = 0.0,
                inputQuantity = amount,
                marketPrice = price,
                buySellAmount = rate,
                debitOrCreditAmount = finalAmount,
                fee = feeData.map { fee1 ->
                    QtFeeSummaryData.SummaryFee(
                        type = fee1.feeType,
                        feePercentage = fee1.percentage,
                        amount = when (fee1.feeType) {
                            FeeType.Fee -> fee
                            FeeType.Gst -> gstAmount
                            FeeType.Tds -> tdsAmount
                            else -> 0.0
                        },
                        title = fee1.title
                    )
                }
            )
        }
    }
}
