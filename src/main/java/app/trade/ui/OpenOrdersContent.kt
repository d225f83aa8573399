package app.trade.ui

import account.data.PairData
import account.data.OpenOrderData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import app.core.Outcome
import app.ui.animation.LiftUpShadow
import futures.listing.ListingItemsLambda
import feature.future.FutureStateFlows
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * UI composable that displays open orders in a [LazyColumn] wrapped in a [LiftUpShadow],
 * which is shown once the list has been scrolled.
 */
@Composable
fun OpenOrdersContent(
    /** Pair ID currently being cancelled. */
    cancelPairId: String,
    /** Pair info map for formatting prices in the list. */
    pairInfoMap: Map<String, PairData>,
    /** Open order data result. */
    data: Outcome<String, List<OpenOrderData>>,
    /** Callback to retry loading open orders. */
    onRetry: () -> Unit,
    /** Callback to open the TP/SL detail view for an order. */
    onTpSl: (OpenOrderData) -> Unit,
    /** Callback to cancel an order. */
    onCancelOrder: (String, String) -> Unit,
    isLoggedIn: Boolean,
    /** Modifier for the content. */
    modifier: Modifier = Modifier,
    /** Lazy list state. */
    listState: LazyListState = rememberLazyListState(),
) {
    // derivedStateOf means recomposition happens only when the boolean flips, not on every
    // scrolled pixel.
    val showShadow by remember {
        // True once the first item is partly or fully out of view, so the shadow appears on the
        // first scroll.
        derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 }
    }
    // Read from the composition local here and passed down through ListingItemsLambda to each
    // item.
    val colors = FutureStateFlows.kycFlow.current.analyticsPublisher
    LiftUpShadow(showShadow, modifier.fillMaxSize()) {
        // ListingItemsLambda builds the items from the outcome, login state and callbacks. The
        // items are spaced 12dp apart.
        LazyColumn(
            state = listState,
            contentPadding = FutureStateFlows.LocalContentPadding.current,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = ListingItemsLambda(
                result = data,
                isLoggedIn = isLoggedIn,
                onRetry = onRetry,
                pairInfoMap = pairInfoMap,
                cancelPairId = cancelPairId,
                onTpSl = onTpSl,
                colors = colors,
                onCancelOrder = onCancelOrder,
            ),
        )
    }
}
