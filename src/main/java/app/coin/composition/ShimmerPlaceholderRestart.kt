@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coin.composition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import ui.shimmer.ShimmerState

/** Restart lambda of RewardScreens.ShimmerPlaceholder (variant 0): calls it again with bit 0 of changed set. */
class ShimmerPlaceholderRestart(
    private val shimmerState: ShimmerState,
    private val modifier: Modifier?,
    private val contentPadding: PaddingValues?,
    private val state: LazyListState?,
    private val changed: Int,
    private val defaults: Int,
    private val variant: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) = RewardScreens.ShimmerPlaceholder(
        shimmerState, modifier, contentPadding, state,
        composer, updateChangedFlags(changed or 1), defaults
    )
}
