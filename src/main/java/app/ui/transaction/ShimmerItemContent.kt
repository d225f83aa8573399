package app.ui.transaction

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import banner.spacerWidth
import cards.EmptyStateCard
import ui.shimmer.ShimmerState

/**
 * Lazy list item body: one placeholder card driven by the caller's shimmerState, followed by a
 * 4-unit spacer.
 */
class ShimmerItemContent(
    val shimmerState: ShimmerState
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        EmptyStateCard(
            shimmerState = shimmerState
        )
        spacerWidth(4)
    }
}
