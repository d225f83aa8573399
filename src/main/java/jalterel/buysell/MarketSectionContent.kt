/*
 * Wraps BuySellContent as a lazy-list item, passing state, shimmer state and controller through
 * unchanged, routing onClick to onReload and adding 32 dp of bottom padding.
 */
package jalterel.buysell

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.shimmer.ShimmerState

internal fun MarketSectionContent(
    controller: QtBuySellScreenState,
    state: QtBuySellUiState,
    shimmerState: ShimmerState,
    onClick: () -> Unit
): @Composable LazyItemScope.() -> Unit = {
    BuySellContent(
        uiState = state,
        onReload = onClick,
        shimmerState = shimmerState,
        screenState = controller,
        modifier = Modifier.padding(bottom = 32.dp)
    )
}
