/*
 * Fills a lazy list with shimmer placeholders by acting as a function applied to a LazyListScope.
 * Each layout adds optional leading items, then count repeated rows, all sharing one ShimmerState.
 */
package app.crypto.ui

import androidx.compose.foundation.lazy.LazyListScope
import ui.shimmer.ShimmerBanner
import ui.shimmer.ShimmerHeader
import ui.shimmer.ShimmerItem
import ui.shimmer.ShimmerRow
import ui.shimmer.ShimmerTitle
import ui.shimmer.ShimmerState

// binding picks one of two list layouts: 0 for the packs placeholder list, anything else for the other one
class LazyListBuilder(
    private val isLogin: Boolean,
    private val count: Int,
    private val shimmerState: ShimmerState,
    private val binding: Int,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) = when (binding) {
        0 -> {
            // Layout 0 adds a header only for logged-in users, so it emits count or count plus one
            // placeholders.
            if (isLogin) {
                scope.item { ShimmerHeader(shimmerState) }
            }
            scope.items(count) { ShimmerItem(shimmerState) }
        }
        else -> {
            scope.item { ShimmerTitle(shimmerState) }
            // The other layout always adds a title, and a banner only for guests; with count 3 a
            // guest sees five placeholders.
            if (!isLogin) {
                scope.item { ShimmerBanner(shimmerState) }
            }
            scope.items(count) { ShimmerRow(shimmerState) }
        }
    }
}
