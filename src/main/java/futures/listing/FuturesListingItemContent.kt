/*
 * Draws one row of the futures pair list. It takes the pair at the given index, looks up its live
 * ticker by pair id, and hands the formatted price and percent change to the shared coin row. The
 * click handler is a remembered LaunchSelectItem, so tapping a row hides the keyboard before the
 * pair id is reported.
 */
package futures.listing

import androidx.compose.foundation.clickable
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import account.data.PairData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import future.response.socket.PriceInfo
import kotlinx.coroutines.CoroutineScope
import app.util.formatAmount
import app.core.orZeroDouble
import app.ui.amount.CoinComposables

class FuturesListingItemContent(
    private val items: List<PairData>,
    private val tickers: Map<String, PriceInfo>,
    private val scope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val onItemSelected: (String) -> Unit
) {
    /** The row as the composable item content LazyListScope.items takes. */
    val content: @Composable LazyItemScope.(Int) -> Unit = { index -> invoke(this, index) }

    @Composable
    fun invoke(item: LazyItemScope, index: Int) {
        // Throws if index is outside items.
        val currentItem = this.items[index]
        // A pair with no ticker entry yet gets null price and change rather than zeros; a ticker
        // whose price or change is missing shows 0.
        val ticker = this.tickers[currentItem.pairId]
        // Reuse the remembered click handler unless one of its inputs changed
        val onClick = remember(this.scope, this.keyboardController, this.onItemSelected, currentItem) {
            LaunchSelectItem(this.scope, this.keyboardController, this.onItemSelected, currentItem)
        }
        // Only the first row (index 0) gets 4 dp of top padding, and every other row gets none, so
        // the gap above the list's top appears once.
        CoinComposables.renderCoinRow(
            currentItem.iconURL,
            currentItem.baseAsset,
            currentItem.name,
            ticker?.let { formatAmount(it.price.orZeroDouble(), currentItem.pricePrecision, null, 6) },
            currentItem.quoteAsset,
            ticker?.let { it.priceChangePercent.orZeroDouble() },
            false,
            currentItem.isFav,
            false,
            false,
            (Modifier.padding(0.0f.dp, (if (index == 0) 4.0f else 0.0f).dp, 0.0f.dp, 0.0f.dp)).clickable(onClick = onClick),
        )
    }
}
