package app.history

import androidx.compose.foundation.layout.g
import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lists.ItemScope
import material.LocalThemeColors
import placeholder.PlaceholderBox
import ui.shimmer.ShimmerState
import shimmer.shimmerBackground

// Shimmering 52dp row drawn for each history item while the list is loading.
class HistoryItemContent(
    private val shimmerState: ShimmerState,
) {
    @Composable
    operator fun ItemScope.invoke(index: Int) {

        // Every row is drawn the same whatever its index, and the shimmer colour is read from the
        // current theme each time the row composes.
        PlaceholderBox(
            Modifier.g().h(52.dp).shimmerBackground(
                LocalThemeColors.current.shimmerColor,
                shimmerState,
            ),
        )

    }
}
