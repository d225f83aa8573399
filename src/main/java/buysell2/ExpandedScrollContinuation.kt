package buysell2

import androidx.compose.foundation.lazy.LazyListState
import app.ui.amount.ExpansionState
import kotlinx.coroutines.delay

// Waits briefly, then scrolls the list to its end if the sheet is expanded.
suspend fun expandedScroll(state: BuySellScreenState, listState: LazyListState) {
    // The sheet state is read after the delay, so a sheet collapsed meanwhile is not scrolled.
    delay(timeMillis = 500L)
    if (state.sheetTargetState.value == ExpansionState.Expanded) {
        // The target index equals the item count, one past the last index.
        listState.animateScrollToItem(listState.layoutInfo.totalItemsCount)
    }
}
