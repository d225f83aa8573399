package app.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import app.theme2.StyleLocal
import androidx.compose.foundation.layout.Box
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

// Shimmering 52dp row drawn for each history item while the list is loading.
class HistoryItemContent(
    private val shimmerState: ShimmerState,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {

        // Every row is drawn the same whatever its index, and the shimmer colour is read from the
        // current theme each time the row composes.
        Box(
            Modifier.fillMaxWidth().height(52.dp).shimmer(
                // The tree's shimmer takes the shape it clips to (the theme's medium shape), not a colour.
                StyleLocal.current.shapes.medium,
                shimmerState,
            ),
        )

    }
}
