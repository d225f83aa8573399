/*
 * Builds a limit-order fee summary for one side and emits it through a flow collector. Fee entries
 * come from the use case's shared tradeFeeCache, keyed by order type and side. On a miss it emits
 * Loading, fetches rates for the coin and quote pair, and fills every type and side key. It then
 * reads its own key again, falling back to an empty list. A fetch failure emits an error and ends
 * the call. Otherwise the fee list drives a buy or sell calculation whose amounts are packed into
 * QtFeeSummaryData and emitted as success.
 */
package jalteRel

import app.core.Outcome
import app.core.ResultOutcome.ErrorOutcome
import app.core.ResultOutcome.SuccessOutcome
import app.core.emitError
import app.core.emitSuccess
import app.core.orFalse
import app.core.resolveFees
import app.crypto.model.FeeType
import kotlinx.coroutines.flow.FlowCollector
import jalterel.data.QtFeeSummaryData

/**
 * Computes the fee breakdown (buy/sell) for a limit order, using either a
 * cached fee schedule or by fetching rates from the server.
 *
 *  1. Log calculation params
 *  2. Fetch fee config from cache (or server)
 *  3. Calculate the buy or sell fees
 */
class LimitPriceSummaryCalculator(
    private val useCase: JalteRelUseCaseImpl,
    private val gstEnabled: Boolean,
    private val side: OrderSide,
    private val limitPrice: Double,
    private val inputAmount: Double,
    private val quantity: Double,
    private val isCompleteBalance: Boolean
) {

    suspend fun invoke(collector: FlowCollector<Outcome<String, QtFeeSummaryData>>) {
        useCase.log.d {
            """
            Limit Fee Summary : Calculating
            GST enabled : $gstEnabled
            Side : $side || Limit Price : $limitPrice
            Input Amount : $inputAmount || Quantity : $quantity
            """.trimIndent()
        }
        // The key joins the order type's value and the side's value with a hyphen, the same format
        // the fetch branch writes for every combination.
        val feeData = useCase.tradeFeeCache["${OrderType.Limit.value}-${side.value}"]?.let {
            useCase.log.d { "Limit Fee Summary : Fee data found in cache" }; it
        } ?: useCase.run {
            useCase.log.d {
                "Limit Fee Summary : Fee data not found in cache fetching from server"
            }
            // Loading is emitted only on a cache miss, before the network call; a cache hit goes
            // straight to the calculation.
            collector.emit(Outcome.Loading)
            when (val result = qtRepo.fetchRates("$coinCode-$quoteCurrency")) {
                is ErrorOutcome -> {
                    useCase.log.e { "Limit Fee Summary : Fee fetch failed - $result" }
                    collector.emitError(result.message)
                    // This return leaves invoke entirely, so the collector receives the error and
                    // no summary.
                    return
                }
                is SuccessOutcome -> {
                    useCase.log.d {
                        "Market Fee Summary : Fee fetched & saved in cached"
                    }
                    // One fetch fills the cache for all order types and sides, so later calls for
                    // any combination hit the cache; if the final lookup still yields null,
                    // feeData becomes an empty list.
                    OrderType.entries.forEach { type ->
                        OrderSide.entries.forEach {
                            tradeFeeCache["${type.value}-${it.value}"] =
                                resolveFees(type, it, result.data)
                        }
                    }
                    tradeFeeCache["${OrderType.Limit.value}-${side.value}"]
                }
            }
        } ?: emptyList()

        val calculator = useCase.limitCalculator
        val isCryptoToCrypto = useCase.state.value.info?.isCryptoToCrypto.orFalse()

        val output = when (side) {
            OrderSide.BUY -> {
                calculator.log.d { "Buy Fee : Calculation on Price : $limitPrice | Amount : $inputAmount" }
                // tierRate gives a percentage for this amount, and dividing by 100 turns it into a
                // fraction, e.g. 0.2 becomes 0.002.
                val feePercent = calculator.tierRate(feeData, inputAmount) / 100.0
                // GST counts only when gstEnabled is true and a Gst entry exists; otherwise its
                // rate is 0.
                val gstPercent = feeData.firstOrNull { it.feeType == FeeType.Gst && gstEnabled }
                    ?.let { it.percentage / 100.0 } ?: 0.0
                val tdsPercent = feeData.firstOrNull { it.feeType == FeeType.Tds }
                    ?.let { it.percentage / 100.0 } ?: 0.0
                calculator.log.d {
                    """
            Buy Fee : Percentage
            Fee : $feeData
            GST : $gstPercent
            TDS : $tdsPercent
        """.trimIndent()
                }
                calculator.log.d { " isCompleteBalance : $isCompleteBalance" }
                // With the complete balance, the amount must also cover fee, GST and TDS
                val buyingAmount = if (isCompleteBalance) {
                    // The amount is grossed up so that amount plus charges fit the balance: with
                    // input 1000, fee 0.002, GST 0.18 and TDS 0.01, the divisor is 1 + (0.00036 +
                    // 0.002 + 0.01) = 1.01236, so buyingAmount is about 987.79.
                    inputAmount / (1 + (feePercent * gstPercent + feePercent + tdsPercent))
                } else {
                    inputAmount
                }
                calculator.log.d { "Buy Fee : Buying Amount : $buyingAmount" }
                val feeAmount = feePercent * buyingAmount
                // GST is charged on the fee, not on the amount: 0.18 × 1.9756 ≈ 0.3556 in the
                // example above.
                val gstAmount = if (gstPercent > 0.0) gstPercent * feeAmount else 0.0
                // The TDS base depends on the pair: input minus fee and GST for non
                // crypto-to-crypto, the full input for crypto-to-crypto.
                val tdsAmount = if (tdsPercent > 0.0) {
                    (if (!isCryptoToCrypto) inputAmount - (feeAmount + gstAmount) else inputAmount) * tdsPercent
                } else {
                    0.0
                }
                calculator.log.d {
                    """
            Buy Fee : Amount
            Fee : $feeAmount
            GST : $gstAmount
            TDS : $tdsAmount
        """.trimIndent()
                }
                // Quantity is buyingAmount divided by limitPrice; a zero price gives Infinity or
                // NaN, since Double division does not throw. The total adds fee, GST and TDS on
                // top of buyingAmount.
                val summary = QtFeeSummaryData(
                    OrderSide.BUY,
                    OrderType.Limit,
                    buyingAmount,
                    buyingAmount / limitPrice,
                    limitPrice,
                    buyingAmount,
                    buyingAmount + feeAmount + gstAmount + tdsAmount,
                    feeData.map { fee ->
                        QtFeeSummaryData.SummaryFee(
                            fee.feeType,
                            fee.percentage,
                            when (fee.feeType) {
                                // Each fee row carries the amount computed for its type; any other
                                // fee type shows 0.
                                FeeType.Fee -> feeAmount
                                FeeType.Gst -> gstAmount
                                FeeType.Tds -> tdsAmount
                                else -> 0.0
                            },
                            fee.title
                        )
                    }
                )
                calculator.log.d { "Buy Fee : Completed\n$summary" }
                summary
            }
            OrderSide.SELL -> {
                calculator.log.d { "Sell Fee : Calculation on Price : $limitPrice | Amount : $inputAmount" }
                val feePercent = calculator.tierRate(feeData, inputAmount) / 100.0
                val gstPercent = feeData.firstOrNull { it.feeType == FeeType.Gst && gstEnabled }
                    ?.let { it.percentage / 100.0 } ?: 0.0
                val tdsPercent = feeData.firstOrNull { it.feeType == FeeType.Tds }
                    ?.let { it.percentage / 100.0 } ?: 0.0
                calculator.log.d {
                    """
            Sell Fee : Percentage
            Fee : $feeData
            GST : $gstPercent
            TDS : $tdsPercent
        """.trimIndent()
                }
                // Sell charges come from the full input with no gross-up: input 1000 at the same
                // rates gives fee 2, GST 0.36 and TDS (1000 − 2.36) × 0.01 ≈ 9.98.
                val feeAmount = feePercent * inputAmount
                val gstAmount = if (gstPercent > 0.0) gstPercent * feeAmount else 0.0
                val tdsAmount = if (tdsPercent > 0.0) {
                    (inputAmount - (feeAmount + gstAmount)) * tdsPercent
                } else {
                    0.0
                }
                calculator.log.d {
                    """
            Sell Fee : Amount
            Fee : $feeAmount
            GST : $gstAmount
            TDS : $tdsAmount
        """.trimIndent()
                }
                // The final amount is what remains after all charges, about 987.66 in the sell
                // example.
                val summary = QtFeeSummaryData(
                    OrderSide.SELL,
                    OrderType.Limit,
                    inputAmount,
                    inputAmount / limitPrice,
                    limitPrice,
                    inputAmount,
                    inputAmount - (feeAmount + gstAmount + tdsAmount),
                    feeData.map { fee ->
                        QtFeeSummaryData.SummaryFee(
                            fee.feeType,
                            fee.percentage,
                            when (fee.feeType) {
                                FeeType.Fee -> feeAmount
                                FeeType.Gst -> gstAmount
                                FeeType.Tds -> tdsAmount
                                else -> 0.0
                            },
                            fee.title
                        )
                    }
                )
                calculator.log.d { "Sell Fee : Completed\n$summary" }
                summary
            }
        }

        useCase.log.d { "Limit Fee Summary : Fee calculation completed\n$output" }
        // Both sides end here, so every successful path emits exactly one summary.
        collector.emitSuccess(output)
    }
}
