/*
 * Supplies indexed lazy-list item content by running a composable lambda that draws
 * TransactionComponents.ShimmerPlaceholder with the caller's composer and changed flags.
 */
package app.ui.transaction

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ui.shimmer.ShimmerState

class ShimmerItemsContent(
    val shimmerState: ShimmerState
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // The index is not read, so each item position draws the same placeholder.
        val content: @Composable () -> Unit = {
            TransactionComponents.ShimmerPlaceholder(
                shimmerState = shimmerState
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
