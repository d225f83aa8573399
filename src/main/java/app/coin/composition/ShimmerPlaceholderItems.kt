package app.coin.composition

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.coin.composition.RewardScreens.ShimmerItem
import app.coin.composition.RewardScreens.ShimmerItems
import ui.shimmer.ShimmerState

/**
 * Placeholder rows of RewardScreens.ShimmerPlaceholder, in the order of RewardRowItems: the tag card,
 * then the two stat cards, all sharing sizeState.
 */
class ShimmerPlaceholderItems(
    val shimmerState: ShimmerState,
    val modifier: Modifier?,
    val density: Density,
    val sizeState: MutableState<Dp>,
    val variant: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { ShimmerItem(shimmerState, modifier, density, sizeState)(this, currentComposer, 0) }
        scope.items(2) { index -> ShimmerItems(shimmerState, sizeState)(this, index, currentComposer, 0) }
    }
}
