/*
 * Holds the lazy list item shown when the futures list is empty: the empty-state view centered in
 * a box that is the list's full width and 70% of its height.
 */
package futures.listing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.amount.EmptyStateView.ShowEmptyState

/**
 * Keeping the item in an object lets each use share one lambda instance.
 */
object FuturesListingLambdas {

    // Item shown when the futures list is empty.
    val emptyItemContent: @Composable LazyItemScope.() -> Unit = {
        val modifier =
            Modifier.fillParentMaxWidth().fillParentMaxHeight(0.7f)
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            ShowEmptyState()
        }
    }

}
