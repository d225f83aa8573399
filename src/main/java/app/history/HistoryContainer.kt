package app.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.R
import app.coin.ui.ShimmerList
import app.synenia.PackHistoryUiData
import app.theme2.StyleLocal
import status.ErrorContent
import ui.shimmer.ShimmerState
import ui2.DateFormatter

/**
 * The pack's history page: the shimmer while the first page loads, a retry when it fails, else one
 * row per loaded entry (date, buy or sell, final amount). Amounts are masked when [hideAmounts].
 */
@Composable
internal fun HistoryContainer(
    packName: String,
    hideAmounts: Boolean,
    history: LazyPagingItems<PackHistoryUiData>,
    onContactUs: () -> Unit,
    onBuy: () -> Unit,
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier,
) {
    val refresh = history.loadState.refresh
    when {
        refresh is LoadState.Loading -> ShimmerList(count = 10, modifier = modifier, shimmerState = shimmerState)
        refresh is LoadState.Error -> ErrorContent(refresh.error.message.orEmpty(), { history.retry() }, modifier)
        else -> LazyColumn(
            modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(history.itemCount) { index ->
                val item = history[index] ?: return@items
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(
                        DateFormatter.formatMillis(item.dateTime) + " · " + stringResource(if (item.isBought) R.string.buy else R.string.sell),
                        color = StyleLocal.current.colors.text.primary,
                        style = StyleLocal.current.typography.body,
                    )
                    Text(
                        if (hideAmounts) "****" else "${item.finalAmount} ${item.quoteCurrency}",
                        color = StyleLocal.current.colors.text.primary,
                        style = StyleLocal.current.typography.body,
                    )
                }
            }
        }
    }
}
