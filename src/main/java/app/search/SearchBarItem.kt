package app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * List item content that renders the empty state view within a Box.
 *
 * Clicking the empty state clears the search query.
 *
 * @param viewModel The SearchScreenState that holds the search query.
 */
internal fun searchBarItem(
    viewModel: SearchScreenState
): @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillParentMaxSize(0.8f)) {
        // Keyed on viewModel, the clear lambda is rebuilt only when a different state object
        // arrives, so recompositions pass the same callback.
        val onClear = remember(viewModel) {
            {
                // Clearing sets an empty string, not null.
                viewModel.query.value = ""
            }
        }
        EmptyStateView.showEmptyState(
            onReset = onClear,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
