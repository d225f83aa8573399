package app.coin.composition

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** Closes the sheet when the chart takes the scroll. Suspends; must be called from a coroutine, like FeeSheetEffect. */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun ChartScrollEffect(sheetState: SheetState) {
    sheetState.hide()
}
