/*
 * Maps kinds 0 to 5 onto six different shimmer placeholders, each given the same modifier and
 * ShimmerState; any other kind, negative ones included, falls back to ShimmerCard.
 */
package app.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.micro.showShimmerWeightRow
import app.orders.ShimmerTextLines
import app.report.ShimmerPlaceholder
import app.status.ui.ShimmerCard
import app.trade.ui.tabContainer
import ui.shimmer.ShimmerState

class ShimmerDispatchLambda(
    private val kind: Int,
    private val shimmerState: ShimmerState,
    private val modifier: Modifier,
) {

    @Composable
    operator fun invoke() =
        when (kind) {
            // Callers depend on these numbers, so renumbering a branch changes which placeholder
            // existing callers get.
            0 -> ShimmerPanel(modifier, shimmerState)
            1 -> shimmerPlaceholder(modifier, shimmerState)
            2 -> showShimmerWeightRow(modifier, shimmerState)
            3 -> ShimmerTextLines(modifier, shimmerState)
            4 -> ShimmerPlaceholder(modifier, shimmerState)
            5 -> tabContainer(modifier, shimmerState)
            else -> ShimmerCard(modifier, shimmerState = shimmerState)
        }
}
