package app.trade.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.orders.EmptyState
import app.ui.transaction.TransactionComponents.ShimmerPlaceholder
import ui.shimmer.rememberShimmerState

/**
 * Fixed rows of the open orders list (ListingItemsLambda kind 1), made once and shared.
 */
object OrderItemComposables {
    // items { } block: one placeholder card per loading row; the index is ignored.
    val itemsHeaderLambda: @Composable LazyItemScope.(Int) -> Unit = {
        ShimmerPlaceholder(shimmerState = rememberShimmerState())
    }

    // item { } block: shown when the order list loaded empty.
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        EmptyState(modifier = Modifier.fillParentMaxHeight(0.7f))
    }
}
