/*
 * Builds the lazy-list item shown when the pack history has nothing to display. With active
 * filters it shows a no-results view offering filter reset and contact actions; otherwise it shows
 * a no-data view that links to all packs.
 */
package app.history.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.filter3.FilterNoData
import app.filter3.FilterNoResultError

fun EmptyStateItem(
    hasFilters: Boolean,
    onResetFilter: () -> Unit,
    onContactUs: () -> Unit,
    navigateToAllPacks: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    if (hasFilters) {
        // The no-results view only fills the viewport's height, through fillParentMaxHeight from
        // LazyItemScope.
        FilterNoResultError(
            onResetFilter = onResetFilter,
            onContactUs = onContactUs,
            modifier = Modifier.fillParentMaxHeight()
        )
    } else {
        Box(
            modifier = Modifier.fillParentMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The Box fills the whole viewport, and this child aligns itself to the centre, which
            // overrides the Box's TopStart default.
            FilterNoData(
                navigateToAllPacks = navigateToAllPacks,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
