/*
 * Shows instant coins either as a lazily composed column of coin rows or, for an empty list, as a
 * full-size box holding the empty-state view. Each row is built from one ZInstantCoin, with its
 * buy price formatted by formatAmount using that coin's price precision. Taps and long presses are
 * not handled here but forwarded to the caller with the touched coin. Scroll position lives in
 * lazyListState, remembered by default or hoisted by the caller.
 */
package coin.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralrevik.core.db.objects.ZInstantCoin
import app.ui.amount.CoinComposables
import app.ui.amount.EmptyStateView
import app.util.formatAmount
import app.logging.CloseCallback

@Composable
fun CoinList(
    list: List<ZInstantCoin>,
    onItemClick: (ZInstantCoin) -> Unit,
    onLongPress: (ZInstantCoin) -> Unit,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState()
) {
    // The caller's modifier and lazyListState are applied only in the non-empty branch, so an
    // empty list ignores them and fills the available space.
    if (list.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The box aligns content to the top start, but this child overrides that with Center,
            // so the empty state sits in the middle.
            EmptyStateView.ShowEmptyState(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    } else {
        LazyColumn(
            state = lazyListState,
            modifier = modifier,
            contentPadding = PaddingValues(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // No key is given, so rows are identified by position; isSelected is always false.
            items(list) { token ->
                CoinComposables.renderCoinRow(
                    coinImg = token.coinIcon,
                    currencyCode = token.tradeCurrency,
                    currencyName = token.currencyName,
                    price = formatAmount(
                        token.buyPrice,
                        token.pricePrecision,
                        null,
                        6
                    ),
                    quoteCurrency = token.quoteCurrency,
                    percentageDiff = token.percentDiff,
                    isNew = token.isNew,
                    isExpress = token.isExpressCoin,
                    isFavorite = token.isFavorite,
                    isSelected = false,
                    modifier = CloseCallback
                        .fillWidth(this)
                        .clickable {
                            // Taps go through clickable on the row modifier, while long presses go
                            // through the row's own onLongPress parameter.
                            onItemClick(token)
                        },
                    onLongPress = {
                        onLongPress(token)
                    }
                )
            }
        }
    }
}
