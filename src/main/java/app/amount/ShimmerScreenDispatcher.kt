package app.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.crypto.ui.CoachMarkBar
import ui.shimmer.ShimmerState
import app.orderbook.OrderBookList
import app.referral.host.ReferralCardHost
import app.referral.host.renderPlaceholder
import app.rows.RowShimmer
import app.section.SectionShimmer
import app.summary.SummaryShimmer
import trade.ui.SkeletonScreens
import app.trade.ui.shimmerPlaceholder

/**
 * Chooses one shimmer placeholder by kind, passing the same state and modifier to each.
 */
class ShimmerScreenDispatcher(
    private val shimmerState: ShimmerState,
    private val modifier: Modifier,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Kinds 0 to 8 each pick a specific placeholder; any other value, including negatives,
        // falls through to ReferralCardHost.
        when (kind) {
            0 -> ShimmerComposables.ShimmerSurface(shimmerState, modifier)
            1 -> CoachMarkBar(shimmerState, modifier)
            2 -> shimmerPlaceholder(shimmerState, modifier)
            3 -> SkeletonScreens.ShimmerBox(shimmerState, modifier)
            4 -> OrderBookList.ShimmerOrderBookRow(shimmerState, modifier)
            5 -> SectionShimmer(shimmerState, modifier)
            6 -> RowShimmer(shimmerState, modifier)
            7 -> SummaryShimmer(shimmerState, modifier)
            8 -> renderPlaceholder(shimmerState, modifier)
            else -> ReferralCardHost(shimmerState, modifier)
        }
    }
}
