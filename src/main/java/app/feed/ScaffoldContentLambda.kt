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
import account.data.FPairData
import app.common.LocalContentPadding
import app.common.formatTimeHms
import app.common.underscoreToSpaces
import app.futures.enums.OrderLegType
import app.logging.CloseCallback
import app.orders.OrderAmounts
import app.orders.OrderHistoryRow
import ui.content.ErrorRetryComposable
import ui2.DateFormatter
import ui2.NumberUtils
import ui2.OrderSideMapper

/**
 * modifier is the LazyListState given to LazyColumn, not a Modifier.
 */
class ScaffoldContentLambda(
    private val modifier: LazyListState,
    private val pagingItems: LazyPagingItems<FOrderHistoryData>,
    private val pairInfoMap: Map<String, FPairData>,
    private val showError: Boolean,
    private val onRetry: () -> Unit
) {
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(scope: BoxScope) {
        val padding = LocalContentPadding.current
        val verticalArrangement = Arrangement.spacedBy(12.dp)
        // The list builder is rebuilt only when one of these four keys changes.
        val lambda = remember(pagingItems, pairInfoMap, showError, onRetry) {
            val lambda: LazyListScope.() -> Unit = {
                val count = pagingItems.itemCount
                items(count) { index ->
                    val item = pagingItems[index]
                    // Requires a loaded item at every index; a null entry throws
                    // NullPointerException.
                    val item1 = item!!
                    // Without pair info, the symbol fills both instrument and currency, and every
                    // precision falls back to 2.
                    val pairInfo = pairInfoMap[item1.symbol]
                    OrderHistoryRow(instrument = pairInfo?.quoteAsset ?: item1.symbol, currency = pairInfo?.baseAsset ?:
                    item1.symbol, direction = OrderSideMapper.toOrderSide(item1.side), dateText = DateFormatter.formatDate(item1.updatedAt, "dd MMM yyyy"), timeText = formatTimeHms(item1.updatedAt), orderType = if (item1.subType == OrderLegType.PRIMARY) { underscoreToSpaces(item1.orderType.name) } else { underscoreToSpaces(item1.subType.name) }, executionStatus = item1.status, rowData = OrderAmounts(avgPrice = NumberUtils.orZeroDouble(item1.avgPrice.toDoubleOrNull()), price = NumberUtils.orZeroDouble(item1.price.toDoubleOrNull()), origQty = NumberUtils.orZeroDouble(item1.origQty.toDoubleOrNull()), cumQty = NumberUtils.orZeroDouble(item1.cumQty.toDoubleOrNull())), precision = Triple(pairInfo?.quantityPrecision ?: 2, pairInfo?.pricePrecision ?: 2, pairInfo?.fiatPrecision ?: 2)
                    )
                }
                val loadStateObject = pagingItems.loadState
                if (loadStateObject.refresh is LoadState.Loading) {
                    // During a refresh, five placeholder rows follow any items already listed.
                    items(count = 5, itemContent = ListItemComposables.placeholderItems)
                }
                val loadStateObject1 = pagingItems.loadState
                if (loadStateObject1.refresh is LoadState.Error) {
                    // The message and retry action appear only when showError is true; a null
                    // error message becomes an empty string.
                    item {
                        if (!showError) ErrorRetryComposable(modifier = CloseCallback.errorItemModifier(this))
                        else ErrorRetryComposable(modifier = CloseCallback.errorItemModifier(this), message = (pagingItems.loadState.refresh as LoadState.Error).error.message ?: "", onRetry = onRetry)
                    }
                }
                val loadStateObject2 = pagingItems.loadState
                if (loadStateObject2.append is LoadState.Loading) {
                    // Five loading rows sit below the list while the next page loads.
                    items(count = 5, itemContent = ListItemComposables.loadingItems)
                }
                val loadStateObject3 = pagingItems.loadState
                if (loadStateObject3.refresh is LoadState.NotLoading && pagingItems.itemCount == 0) {
                    // The empty state needs a finished refresh with zero items, so it never
                    // appears while loading or on error.
                    item(content = ListItemComposables.footerItem)
                }
            }
            lambda
        }
        LazyColumn(state = modifier, contentPadding = padding, verticalArrangement = verticalArrangement, content = lambda)
    }
}
