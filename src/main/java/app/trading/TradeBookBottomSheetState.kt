package app.trading

import androidx.compose.foundation.lazy.LazyListState
import app.image.ConfiguredLambda
import app.deferred.DeferredActionInvoker
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf

/**
 * State holder for managing the trading bottomsheet.
 *
 * Controls tab selection.
 *
 * @property tradesListState List state for trades.
 * @property orderBookListState List state for order book.
 * @property scope Scope used by the sheet.
 */
class TradeBookBottomSheetState(
    val tradesListState: LazyListState,
    val orderBookListState: LazyListState,
    val scope: CoroutineScope,
) {
    /**
     * Starts at 0, so the first tab is selected until another index is written.
     */
    val selectedTab = mutableIntStateOf(0)

    init {
        derivedStateOf(ConfiguredLambda(this, 7))
        derivedStateOf(DeferredActionInvoker(this, 6))
    }
}
