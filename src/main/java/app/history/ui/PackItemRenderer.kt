/*
 * Returns an indexed lazy-item lambda that draws one paged history entry as a PackCard and reports
 * clicks with that entry.
 */
package app.history.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.synenia.PackHistoryUiData
import app.filter3.PackCard

fun PackItemRenderer(
    pagingData: LazyPagingItems<PackHistoryUiData>,
    onItemClick: (PackHistoryUiData) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = pagingData[index]!!

    PackCard(
        packName = item.packName,
        count = item.dateTime,
        price = item.amount,
        enabled = item.isBought,
        onClick = { onItemClick(item) },
        currency = item.quoteCurrency,
        subtitle = item.deListCoinData?.iconUrl
    )
}
