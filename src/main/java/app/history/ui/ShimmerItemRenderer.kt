/*
 * Returns an indexed lazy-item lambda that ignores its index and draws one shimmer placeholder
 * tied to the given state.
 */
package app.history.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.filter3.ShimmerPlaceholder
import ui.shimmer.ShimmerState

fun ShimmerItemRenderer(shimmerState: ShimmerState): @Composable LazyItemScope.(Int) -> Unit = { _ ->
    ShimmerPlaceholder(shimmerState)
}
