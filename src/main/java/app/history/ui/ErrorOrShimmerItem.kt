/*
 * Builds the lazy-list item used while the history is loading or has failed. It first clears the
 * show-filter and filter-open flags through both callbacks. It then fills the viewport with either
 * a ButtonRow or an error text with retry.
 */
package app.history.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.synenia.PackHistoryUiData
import ui.content.ButtonRow
import app.ui.content.ErrorText

fun ErrorOrShimmerItem(
    onShowFilterChange: (Boolean) -> Unit,
    onFilterOpenChange: (Boolean) -> Unit,
    hasError: Boolean,
    pagingData: LazyPagingItems<PackHistoryUiData>,
    onRetry: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    onShowFilterChange(false)
    onFilterOpenChange(false)
    if (!hasError) {
        // When no error is flagged, a ButtonRow fills the whole viewport.
        ButtonRow(
            modifier = Modifier.fillParentMaxSize()
        )
    } else {
        // The error branch is only taken while the refresh state is an error
        val refreshState = pagingData.loadState.refresh as LoadState.Error
        // If hasError is true while refresh is not LoadState.Error, the cast throws. An error with
        // a null message is shown as an empty string.
        ErrorText(
            message = refreshState.error.message ?: "",
            modifier = Modifier.fillParentMaxSize(),
            onRetry = onRetry,
        )
    }
}
