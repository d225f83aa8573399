/*
 * Wraps the shimmering placeholder layout in a ZCard, taking the shimmer state from
 * LocalFuturesEnvironment unless the caller passes one.
 */
package app.orders

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner.ZCard
import feature.future.FutureStateFlows.kycFlow as LocalFuturesEnvironment
import ui.shimmer.ShimmerState

/**
 * Card showing a shimmering placeholder of its content.
 */
@Composable
fun HeaderSection(
    modifier: Modifier = Modifier,
    shimmerState: ShimmerState = LocalFuturesEnvironment.current.shimmerState
) {
    ZCard(modifier = modifier) {
        // ZCardContent extends ColumnScope, so it can only be called inside this content lambda.
        ZCardContent(shimmerState)
    }
}
