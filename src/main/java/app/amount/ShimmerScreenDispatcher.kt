/*
 * Maps an integer kind to one of ten shimmer placeholder composables and renders it when invoked.
 * Every branch receives the same stored ShimmerState and modifier.
 */
package app.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.shimmer.ShimmerState
import app.orderbook.ShimmerOrderBookRow
import app.kyc.ui4.ReferralCardHost
import app.kyc.ui4.renderPlaceholder
import placeholder.shimmerRow
import trade.ui.ShimmerPlaceholderBlock
import trade.ui.ShimmerPlaceholderSection
import trade.ui.ShimmerBox
import trade.ui.shimmerPlaceholder

class ShimmerScreenDispatcher(
    private val shimmerState: ShimmerState,
    private val modifier: Modifier,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Kinds 0 to 8 each select a fixed placeholder; any other value, whether negative or above
        // 8, renders ReferralCardHost.
        when (kind) {
            0 -> ShimmerComposables.ShimmerSurface(shimmerState, modifier)
            1 -> ShimmerComposables.ShimmerPanel(shimmerState, modifier)
            2 -> shimmerPlaceholder(shimmerState, modifier)
            3 -> ShimmerBox(shimmerState, modifier)
            // This callee takes the modifier first, as do the ones for kind 8 and the else branch,
            // so its argument order differs from the other branches.
            4 -> ShimmerOrderBookRow(modifier, shimmerState)
            5 -> ShimmerPlaceholderSection(shimmerState, modifier)
            6 -> shimmerRow(shimmerState, modifier)
            7 -> ShimmerPlaceholderBlock(shimmerState, modifier)
            8 -> renderPlaceholder(modifier, shimmerState)
            else -> ReferralCardHost(modifier, shimmerState)
        }
    }
}
