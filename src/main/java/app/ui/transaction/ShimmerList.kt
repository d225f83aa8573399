/*
 * Shows a loading list as a LazyColumn with 12.dp gaps between items and 16.dp of vertical padding
 * added after the caller's modifier. Its item content comes from a LambdaDispatcher built with the
 * shimmer state.
 */
package app.ui.transaction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import oe.LambdaDispatcher
import androidx.compose.foundation.lazy.LazyListScope
import ui.shimmer.ShimmerState

@Composable
fun ShimmerList(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier
) {
    val verticalArrangement = Arrangement.spacedBy(12.dp)
    val paddedModifier = modifier.padding(vertical = 16.dp)
    // Keyed on shimmerState, so the dispatcher is built again only when a different state object
    // is passed, not on each recomposition.
    val content = remember(shimmerState) {
        LambdaDispatcher(shimmerState, 5) as LazyListScope.() -> Unit
    }
    LazyColumn(
        modifier = paddedModifier,
        verticalArrangement = verticalArrangement,
        content = content
    )
}
