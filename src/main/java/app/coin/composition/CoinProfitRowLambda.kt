package app.coin.composition

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.config.MessengerTaskContinuation
import ui2.Outcome

/**
 * Captures every CompositionItem argument so the row can be composed again with the same values.
 */
class CoinProfitRowLambda(
    val coinImageUrl: String,
    val coinName: String,
    val profitStatus: Outcome,
    val changeValue: Double,
    val changePercent: Double,
    val highlighted: Boolean,
    val modifier: Modifier?,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * changed is ignored. The stored changedFlags, with bit 0 set, go through interleaveBits
     * instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        CompositionItem(
            coinImageUrl,
            coinName,
            profitStatus,
            changeValue,
            changePercent,
            highlighted,
            modifier,
            composer,
            MessengerTaskContinuation.normalizeBitTriplets(changedFlags or 1),
            defaultFlags
        )
    }
}
