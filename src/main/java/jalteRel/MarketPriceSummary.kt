/*
 * Builds a market-order fee summary for one side and amount and emits it to a flow collector.
 * collectSummary takes fees from the use case's cache; on a miss, a single rate fetch fills the
 * cache for every order type and side. It then prices with the side's current buy or sell price
 * and emits the calculator's result. After that first result it installs a PriceChangeHandler that
 * shares the price through a DoubleRef. DelayedRecalculation reruns the calculation after one
 * second with that ref's current value.
 */
package jalteRel

import app.core.Outcome
import app.core.ResultOutcome
import app.core.orZeroDouble
import app.core.resolveFees
import app.crypto.model.FeeTdsData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import jalterel.data.QtFeeSummaryData

internal class MarketPriceSummary(
    private val useCase: JalteRelUseCaseImpl,
    private val side: OrderSide,
    private val amount: Double,
    private val gstEnabled: Boolean,
    private val collector: FlowCollector<Outcome<String, QtFeeSummaryData>>
) {

    suspend fun collectSummary() {

        useCase.log.d { "Market Fee Summary : Calculating - Side : $side || Amount : $amount || GST enabled : $gstEnabled" }
        // The key joins the order type and side values with a hyphen. The lookup stays null on a
        // miss, which triggers the fetch below.
        var feeList: List<FeeTdsData>? =
            useCase.tradeFeeCache["${OrderType.Market.value}-${side.value}"]
        if (feeList != null) {
            useCase.log.d { "Market Fee Summary : Fee data found in cache" }
        } else {
            useCase.log.d { "Market Fee Summary : Fee data not found in cache fetching from server" }
            // Loading is launched on the use case's scope instead of being emitted inline, so this
            // call does not wait for it.
            useCase.scope.launch { collector.emit(Outcome.Loading) }
            val pair = "${useCase.coinCode}-${useCase.quoteCurrency}"
            when (val result = useCase.qtRepo.fetchRates(pair)) {
                is ResultOutcome.ErrorOutcome -> {
                    useCase.log.e { "Market Fee Summary : Fee fetch failed - $result" }
                    collector.emit(Outcome.Failure(result.message))
                    // Returning here skips pricing, so no PriceChangeHandler is installed after a
                    // failed fetch.
                    return
                }

                is ResultOutcome.SuccessOutcome -> {
                    useCase.log.d { "Market Fee Summary : Fee fetched & saved in cached" }
                    // One fetched rate set fills the cache for every type and side pair, so later
                    // summaries for other sides or order types need no fetch.
                    for (orderType in OrderType.entries) {
                        for (orderSide in OrderSide.entries) {
                            useCase.tradeFeeCache["${orderType.value}-${orderSide.value}"] =
                                resolveFees(orderType, orderSide, result.data)
                        }
                    }
                    feeList =
                        useCase.tradeFeeCache["${OrderType.Market.value}-${side.value}"]
                }
            }
        }


        val priceData = useCase.stateFlow.value.pricing
        if (priceData != null) {
            // The price is boxed so PriceChangeHandler gets the same mutable holder instead of a
            // copied value.
            val coinPrice = Ref.DoubleRef()
            coinPrice.element = when (side) {
                // A missing buy or sell price becomes 0.0 and is still used for the calculation.
                OrderSide.BUY -> useCase.stateFlow.value.pricing?.buyPrice.orZeroDouble()
                OrderSide.SELL -> useCase.stateFlow.value.pricing?.sellPrice.orZeroDouble()
            }
            useCase.log.d { "Market Fee Summary : Calculating with coin price : ${coinPrice.element}" }
            // A null fee list is passed as empty.
            val calculations = useCase.marketCalculator.calculate(
                side, coinPrice.element, amount, feeList ?: emptyList(), gstEnabled
            )
            useCase.log.d { "Market Fee Summary : Fee calculation completed\n$calculations" }
            collector.emit(Outcome.Success(calculations))
            useCase.priceCallback = PriceChangeHandler(
                side, coinPrice, useCase, collector, amount, feeList, gstEnabled
            )
        } else {
            useCase.log.e { "Market Fee Summary : Pair price not found" }
            collector.emit(Outcome.Failure("Unable to fetch price at this moment"))
            // A null coin code or quote currency is passed as an empty string.
            useCase.priceHandler?.showMessage(
                useCase.coinCode ?: "",
                useCase.quoteCurrency ?: ""
            )
        }
    }

    internal class DelayedRecalculation(
        private val useCase: JalteRelUseCaseImpl,
        private val coinPrice: Ref.DoubleRef,
        private val collector: FlowCollector<Outcome<String, QtFeeSummaryData>>,
        private val side: OrderSide,
        private val amount: Double,
        private val feeList: List<FeeTdsData>?,
        private val gstEnabled: Boolean
    ) {
        suspend fun recalculate() {
            // The price is read only after this one-second wait, so the calculation uses whatever
            // the shared ref holds at that moment.
            delay(1000)
            useCase.log.d { "Market Fee Summary : Coin price changed calculating fee again on coin price : ${coinPrice.element}" }
            // with makes QtFeeSummaryData's companion the receiver, which is where
            // withPriceUpdated resolves.
            val feeReport = with(QtFeeSummaryData) {
                useCase.marketCalculator.calculate(
                    side, coinPrice.element, amount,
                    feeList ?: emptyList(),
                    gstEnabled
                ).withPriceUpdated()
            }
            useCase.log.d { "Market Fee Summary : Fee calculation completed\n$feeReport" }
            collector.emit(Outcome.Success(feeReport))
        }
    }
}
