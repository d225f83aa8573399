/*
 * Shows the shimmer placeholder, driven by the shimmerState of the given FutureState.
 */
package app.orders

import androidx.compose.runtime.Composable
import feature.future.FutureState
import trade.ui.shimmerPlaceholder

@Composable
fun ScaffoldContent(viewModel: FutureState) {
    shimmerPlaceholder(viewModel.shimmerState)
}
