package app.feed

import account.data.PairData
import account.data.FTransactionHistoryData
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.futures.enums.FeeType
import app.orders.transactionCard
import app.ui.amount.ShimmerPlaceholder
import app.util.formatDecimal
import feature.future.FutureStateFlows.kycFlow
import feature.future.formatTimeHms
import feature.future.underscoreToSpaces
import ui.content.ButtonRow
import ui.content.ShowEmpty
import ui2.formatDate
import ui2.fromProfit

/**
 * The transaction-history rows of ProfitScanContent: the same rows, error, loading and empty items
 * as showFeedContent's list, added to the caller's LazyColumn (as ScaffoldContentLambda does for
 * the order history). `retryEnabled` is the Boolean ProfitScanContent hands on (its `compact`):
 * like the sibling lists' flag, it picks the error row with the message and onRetry.
 */
internal fun LazyListScope.transactionHistoryItems(
    data: LazyPagingItems<FTransactionHistoryData>,
    pairInfoMap: Map<String, PairData>,
    context: Context,
    retryEnabled: Boolean,
    onRetry: () -> Unit,
) {
    items(data.itemCount) { index ->
        val transaction = data[index]!!
        val pair = pairInfoMap[transaction.symbol]
        val amount = transaction.amount
        val sign = if (amount > 0.0) "+" else if (amount < 0.0) "-" else ""
        val typeLabel = when (transaction.type) {
            FeeType.REALIZED_PNL -> context.getString(2131952423)
            FeeType.FUNDING_FEE -> context.getString(2131952543)
            FeeType.COMMISSION -> context.getString(2131952366)
            else -> transaction.type.name.underscoreToSpaces()
        }
        transactionCard(
            transaction.symbol.replace(transaction.asset, ""),
            transaction.asset,
            formatDate(transaction.time, "dd MMM yyyy"),
            formatTimeHms(transaction.time),
            typeLabel,
            sign + formatDecimal(amount, pair?.fiatPrecision ?: 2),
            fromProfit(amount),
        )
    }
    val refresh = data.loadState.refresh
    if (refresh is LoadState.Error) {
        item {
            if (!retryEnabled) {
                ButtonRow(Modifier.fillParentMaxSize())
            } else {
                ButtonRow(text = refresh.error.message ?: "", onClick = onRetry, modifier = Modifier.fillParentMaxSize())
            }
        }
    }
    if (refresh is LoadState.Loading) {
        items(5) { ShimmerPlaceholder(kycFlow.current.shimmerState) }
    }
    if (data.loadState.append is LoadState.Loading) {
        items(5) { ShimmerPlaceholder(kycFlow.current.shimmerState) }
    }
    if (refresh is LoadState.NotLoading && data.itemCount == 0) {
        item { ShowEmpty() }
    }
}
