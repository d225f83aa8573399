package app.trading

import androidx.compose.foundation.lazy.LazyListState
import app.image.ConfiguredLambda
import app.deferred.DeferredActionInvoker
import kotlinx.coroutines.CoroutineScope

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
    val selectedTab = q0.c_2.b(0)

    init {
        q0.Z0_2.d(ConfiguredLambda(this, 7))
        q0.Z0_2.d(DeferredActionInvoker(this, 6))
    }
}
