/*
 * Supplies the content of a single lazy-list item for the shimmer state. It builds a composable
 * lambda holding an EmptyStateCard and a 4f spacer. It then runs that lambda at once with the
 * caller's composer and changed flags.
 */
package app.ui.transaction

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.banner.spacerWidth
import app.kyc.ui4.EmptyStateCard
import ui.shimmer.ShimmerState

class ShimmerItemContent(
    val shimmerState: ShimmerState
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // The lambda is created again on each invoke and captures only shimmerState.
        val content: @Composable () -> Unit = {
            EmptyStateCard(
                shimmerState = shimmerState
            )
            spacerWidth(4f)
        }
        // A composable lambda is a (Composer, Int) function at runtime.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
