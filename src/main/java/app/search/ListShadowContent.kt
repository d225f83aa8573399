package app.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.referral.ResultItem
import app.ui.amount.ExpansionState

internal class ListShadowContent(
    val lazyListState: LazyListState,
    val items: List<ResultItem>,
    val screenState: SearchScreenState,
    val itemStates: List<MutableState<ExpansionState>>,
) {

    @Composable
    operator fun invoke() {
        // The 12dp top padding matches the 12dp spacing, so the first card sits as far below the
        // header as each card does from the next.
        LazyColumn(
            state = lazyListState,
            contentPadding = PaddingValues(top = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // An empty result shows the not-found state, whose Restore clears the query. It takes its own height
            // (searchBarItem's box, 0.8 of the list, holds less than the state on a 470dp screen), so it scrolls.
            if (items.isEmpty()) item { EmptyStateView.showEmptyState(onReset = { screenState.query.value = "" }) }
            // A fresh ResultItemContent is built for each row, but it only wraps the shared lists;
            // index is the only per-row input.
            items(items.size) { index ->
                ResultItemContent(items, itemStates)(index)
            }
        }
    }
}
