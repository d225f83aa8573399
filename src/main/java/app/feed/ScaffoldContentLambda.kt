/*
 * Renders order history as a paged LazyColumn inside a Box scope. invoke reads the ambient content
 * padding and builds the list content once per change of paging items, pair map, error flag or
 * retry callback. It then hands that content and the supplied list state to LazyColumn. The
 * content emits one row per loaded item, then adds sections driven by the paging load state. These
 * are shimmer rows while refreshing or appending, an error row when a refresh fails, and an empty
 * view when a finished refresh yields no items.
 */
package app.feed

import androidx.compose.foundation.layout.BoxScope
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import account.data.FOrderHistoryData
import account.data.PairData
import androidx.compose.ui.Modifier
import feature.future.FutureStateFlows.LocalContentPadding
import feature.future.formatTimeHms
import feature.future.underscoreToSpaces
import app.futures.enums.OrderLegType
import app.ui.amount.ShimmerPlaceholder
import feature.future.FutureStateFlows.kycFlow
import app.orders.OrderHistoryData
import app.orders.OrderHistoryRow
import ui.content.ButtonRow
import ui.content.ShowEmpty
import ui2.DateFormatter
import ui2.NumberUtils
import ui2.toOrderSide

class ScaffoldContentLambda(
    private val modifier: LazyListState,
    private val pagingItems: LazyPagingItems<FOrderHistoryData>,
    private val pairInfoMap: Map<String, PairData>,
    private val showError: Boolean,
    private val onRetry: () -> Unit
) {
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(scope: BoxScope) {
        val padding = LocalContentPadding.current
        val verticalArrangement = Arrangement.spacedBy(12.dp)
        // Keying remember on these four values rebuilds the builder only when one of them changes.
        // The builder reads itemCount and loadState each time it runs instead of capturing them
        // here.
        val lambda = remember(pagingItems, pairInfoMap, showError, onRetry) {
            val lambda: LazyListScope.() -> Unit = {
                val count = pagingItems.itemCount
                items(count) { index ->
                    val item = pagingItems[index]
                    val item1 = item!!
                    val pairInfo = pairInfoMap[item1.symbol]
                    // Without a pair entry, both coin and currency fall back to the raw symbol, so
                    // "BTCUSDT" shows as coin "BTCUSDT" and currency "BTCUSDT", and every
                    // precision defaults to 2. Quantity precision fills both the first and third
                    // Triple slots. PRIMARY legs show the order type and other legs their subtype,
                    // with underscores turned into spaces.
                    OrderHistoryRow(coinCode = pairInfo?.baseAsset ?: item1.symbol, currency = pairInfo?.quoteAsset ?:
                    item1.symbol, side = item1.side.toOrderSide(), date = DateFormatter.formatDate(item1.updatedAt, "dd MMM yyyy"), time = formatTimeHms(item1.updatedAt), type = if (item1.subType == OrderLegType.PRIMARY) { item1.type.name.underscoreToSpaces() } else { item1.subType.name.underscoreToSpaces() }, status = item1.status, data = OrderHistoryData(average = NumberUtils.orZeroDouble(item1.avgPrice.toDoubleOrNull()), price = NumberUtils.orZeroDouble(item1.price.toDoubleOrNull()), amount = NumberUtils.orZeroDouble(item1.origQty.toDoubleOrNull()), executed = NumberUtils.orZeroDouble(item1.cumQty.toDoubleOrNull())), decimalPlaces = Triple(pairInfo?.quantityPrecision ?: 2, pairInfo?.pricePrecision ?: 2, pairInfo?.quantityPrecision ?: 2)
                    )
                }
                val loadStateObject = pagingItems.loadState
                if (loadStateObject.refresh is LoadState.Loading) {
                    // Five shimmer rows are appended after any rows already emitted while a
                    // refresh is loading.
                    items(count = 5) { ShimmerPlaceholder(kycFlow.current.shimmerState) }
                }
                val loadStateObject1 = pagingItems.loadState
                if (loadStateObject1.refresh is LoadState.Error) {
                    item {
                        // When showError is false, the row gets no message or retry click.
                        // Otherwise it shows the error's message, or an empty string if that is
                        // null, and calls onRetry.
                        if (!showError) ButtonRow(modifier = Modifier.fillParentMaxSize())
                        else ButtonRow(modifier = Modifier.fillParentMaxSize(), text = (pagingItems.loadState.refresh as LoadState.Error).error.message ?: "", onClick = onRetry)
                    }
                }
                val loadStateObject2 = pagingItems.loadState
                if (loadStateObject2.append is LoadState.Loading) {
                    items(count = 5) { ShimmerPlaceholder(kycFlow.current.shimmerState) }
                }
                val loadStateObject3 = pagingItems.loadState
                if (loadStateObject3.refresh is LoadState.NotLoading && pagingItems.itemCount == 0) {
                    // Appears only when a refresh has finished with zero items, never while a
                    // refresh is loading or after it fails.
                    item { ShowEmpty() }
                }
            }
            lambda
        }
        LazyColumn(state = modifier, contentPadding = padding, verticalArrangement = verticalArrangement, content = lambda)
    }
}
