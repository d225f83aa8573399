/*
 * Adds the rows of a reward section to a lazy list: invoking an instance with a LazyListScope
 * appends a tag row, a total row only for a non-zero amount, and an amount row, in that order, all
 * sharing one height state.
 */
package app.coin.composition

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.currentComposer
import app.coin.composition.RewardScreens.AmountItem
import app.coin.composition.RewardScreens.RewardTagItem
import app.coin.composition.RewardScreens.TotalItem

/**
 * As a function type, an instance can be passed wherever a block that fills a LazyListScope is
 * expected.
 */
class RewardRowItems(
    val rewardAmount: Long?,
    val rewardLabelRes: Int,
    val rewardTag: String,
    val rewardMessage: String,
    val modifier: Modifier?,
    val density: Density,
    val heightState: MutableState<Dp>,
    val progress: Double,
    val currency: String
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Each item builds its content from the stored row data and calls it at once inside the
        // item block.
        scope.item { RewardTagItem(rewardLabelRes, rewardTag, rewardMessage, modifier, density, heightState)(this, currentComposer, 0) }
        // The amount item is only shown for a non-zero reward
        if (rewardAmount != null && rewardAmount != 0L) {
            // For a rewardAmount of null or 0 the list gets two items; for 5 it gets three, with
            // this one in the middle.
            scope.item { TotalItem(heightState, rewardAmount)(this, currentComposer, 0) }
        }
        // This row is added last in every case, using the progress value and currency.
        scope.item { AmountItem(progress, currency, heightState)(this, currentComposer, 0) }
    }
}
