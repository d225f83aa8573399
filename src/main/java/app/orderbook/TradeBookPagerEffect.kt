package app.orderbook

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** Brings the trade book's sheet up. Suspends; must be called from a coroutine. */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun TradeBookPagerEffect(sheetState: SheetState) {
    sheetState.show()
}
