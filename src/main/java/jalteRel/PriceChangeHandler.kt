/*
 * Serves as the ask/bid callback for one order side. It keeps the rate for that side (ask for BUY,
 * bid otherwise) in a shared DoubleRef. Each change of that rate launches a DelayedRecalculation
 * in the owner's scope with the stored settings.
 */
package jalteRel

import kotlinx.coroutines.launch
import app.crypto.model.FeeTdsData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.core.Outcome
import jalterel.data.QtFeeSummaryData

class PriceChangeHandler(
    private val side: OrderSide,
    private val lastPrice: Ref.DoubleRef,
    private val owner: JalteRelUseCaseImpl,
    private val rateSource: FlowCollector<Outcome<String, QtFeeSummaryData>>,
    private val threshold: Double,
    private val changed: List<FeeTdsData>?,
    private val notify: Boolean,
): (Double, Double) -> Unit {
    override fun invoke(ask: Double, bid: Double) {
        val rate = if (side == OrderSide.BUY) ask else bid
        // The check is an exact double comparison. With BUY and lastPrice 100.0, a tick of ask
        // 101.0 and bid 99.0 stores 101.0 and starts a recalculation. Repeating ask 101.0 does
        // nothing, whatever the bid is.
        if (lastPrice.element != rate) {
            lastPrice.element = rate
            owner.scope.launch {
                MarketPriceSummary.DelayedRecalculation(
                    owner,
                    lastPrice,
                    rateSource,
                    side,
                    threshold,
                    changed,
                    notify,
                ).recalculate()
            }
        }
    }
}
