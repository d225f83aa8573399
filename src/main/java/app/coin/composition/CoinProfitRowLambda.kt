/*
 * Stores the arguments of one CompositionItem row and replays that call when the object is invoked
 * with a Composer and a flag value. Each invoke builds a fresh lambda over the stored fields and
 * calls it at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coin.composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import ui2.Outcome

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
     * changed is ignored. The stored changedFlags, with bit 0 set, go through updateChangedFlags
     * instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // A null modifier falls back to the empty Modifier companion.
        val content: @Composable () -> Unit = { CompositionItem(
            coinImageUrl,
            coinName,
            profitStatus,
            changeValue,
            changePercent,
            highlighted,
            modifier ?: Modifier,
        ) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, updateChangedFlags(changedFlags or 1))
    }
}
