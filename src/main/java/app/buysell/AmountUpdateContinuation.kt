/*
 * Recalculates the fee rows and summary preview for a newly entered amount and writes them into
 * the use case state. It first asks the listener for prices when none are loaded, and it stops
 * early when no basic info is present. When `useSpotPrice` is set, the `allocation` calculator
 * works out the quantity and the fees. Otherwise, the `valuation` calculator works out the fees
 * and the net value. `refreshBreakdown` runs at the end whenever basic info exists, even if the
 * chosen calculator is null.
 */
package app.buysell

import app.core.orZeroDouble
import app.crypto.model.FeeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ve.packs.usecase.Previews

class AmountUpdateContinuation(
    private val viewModel: BuySellViewModel,
    private val amount: Double
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val useCase = viewModel.buySellPackUseCase

        // The price request only fires when no coin prices are cached, and it does nothing when no
        // listener is set.
        if (useCase.coinPrices.isEmpty()) {
            useCase.listener?.updatePrice()
        }
        // Returning here skips every fee and summary change and also skips `refreshBreakdown`.
        if (useCase.state.value.basicInfo == null) return

        if (useCase.useSpotPrice) {
            val buyFeeCalculator = useCase.allocation
            if (buyFeeCalculator != null) {
                val quantity = buyFeeCalculator.calculateQuantity(amount)
                val calculator = useCase.allocation!!
                val baseAmount = calculator.calculateQuantity(amount)
                // GST is taken on the rate share of the base amount, other fees on the base amount itself
                val gstBase = calculator.gstRate * baseAmount / 100
                // Worked example: with `gstRate` 18 and a base amount of 1000, `gstBase` is 180,
                // so a 10% GST fee gives 18 and a 2% platform fee gives 20. If two fees share a
                // type, the later one replaces the earlier one in the map.
                val feesMap = calculator.fees.associateBy(
                    { it.feeType },
                    { fee ->
                        (if (fee.feeType == FeeType.Gst) fee.percentage * gstBase else fee.percentage * baseAmount) / 100
                    }
                )
                useCase.state.update { current ->
                    current.copy(
                        fees = current.fees.map { fee ->
                            fee.copy(amount = feesMap[fee.feeType].orZeroDouble())
                        },
                        summary = Previews.BuySellSummary(
                            total = amount,
                            quantity = quantity,
                            fees = amount
                        )
                    )
                }
            }
        } else {
            val sellFeeCalculator = useCase.valuation
            if (sellFeeCalculator != null) {
                val feesMap = sellFeeCalculator.calculateFees(amount)
                val calculator = useCase.valuation!!
                // The net value is the amount minus the sum of every calculated fee. For example,
                // 500 with fees of 5 and 2 gives 493.
                val totalValue = amount - calculator.calculateFees(amount).toList().sumOf { it.second }
                useCase.state.update { current ->
                    current.copy(
                        fees = current.fees.map { fee ->
                            fee.copy(amount = feesMap[fee.feeType].orZeroDouble())
                        },
                        summary = Previews.BuySellSummary(
                            total = amount,
                            quantity = amount,
                            fees = totalValue
                        )
                    )
                }
            }
        }
        useCase.refreshBreakdown()
    }
}
