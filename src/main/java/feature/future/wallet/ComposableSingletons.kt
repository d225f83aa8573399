/*
 * Two composable lambdas for a lazy list: one draws a shimmer placeholder for each item index, and
 * the other shows an info banner centered in the list's visible area.
 */
package feature.future.wallet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.transaction.InfoBanner
import app.ui.transaction.TransactionComponents.ShimmerPlaceholder
import ui.shimmer.rememberShimmerState

internal object ComposableSingletons {
    // Placeholder row shown for each list item while loading
    val itemLambda1: @Composable LazyItemScope.(Int) -> Unit = {
        ShimmerPlaceholder(
            shimmerState = rememberShimmerState()
        )
    }
    /**
     * fillParentMaxSize sizes the box to the lazy list's viewport, and the banner's own
     * align(Center) overrides the box's TopStart content alignment.
     */
    val itemLambda2: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillParentMaxSize(), contentAlignment = Alignment.TopStart) {
            InfoBanner(modifier = Modifier.align(Alignment.Center))
        }
    }
}
