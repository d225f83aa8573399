/*
 * Lays out the futures listing as a LazyColumn whose content comes from ListingItemsLambda, built
 * from the expansion flag, query, pairs, tickers and callbacks. That content is remembered against
 * those same inputs, so it is rebuilt only when one of them changes. The list state comes from the
 * field named shape, and item spacing comes from the one named elevation, in dp.
 */
package futures.listing

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import account.data.PairData
import androidx.compose.ui.platform.SoftwareKeyboardController
import future.response.socket.PriceInfo
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.Arrangement

class ListingSearchHeader(
    private val elevation: Float,
    private val shape: LazyListState,
    private val expanded: Boolean,
    private val query: String,
    private val onClear: () -> Unit,
    private val items: List<PairData>,
    private val tickers: Map<String, PriceInfo>,
    private val scope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val onQueryChange: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Reuse the remembered list content unless one of its inputs changed
        val content = remember(expanded, query, onClear, items, tickers, scope, keyboardController, onQueryChange) {
            ListingItemsLambda(
                this.expanded,
                this.query,
                this.items,
                this.onClear,
                this.tickers,
                this.scope,
                this.keyboardController,
                this.onQueryChange
            )
        }
        // The content is cast to LazyListScope.() -> Unit, and a remembered value of any other
        // type throws ClassCastException here. The 100 dp bottom padding leaves room below the
        // last row.
        LazyColumn(
            state = this.shape,
            contentPadding = PaddingValues(16.0f.dp, 0.0f.dp, 16.0f.dp, 100.0f.dp),
            verticalArrangement = Arrangement.spacedBy(this.elevation.dp),
            content = content as LazyListScope.() -> Unit,
        )
    }
}
