package app.banner

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** Brings the sheet up. Suspends; must be called from a coroutine, like FeeSheetEffect. */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun BottomSheetShowEffect(sheetState: SheetState) {
    sheetState.show()
}
