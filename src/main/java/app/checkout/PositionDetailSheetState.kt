package app.checkout

import account.data.PairData
import account.data.PositionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SheetState

class PositionDetailSheetState(
    val sheetState: SheetState,
    val scope: CoroutineScope
) {
    /**
     * Both start null and stay null until a caller assigns them.
     */
    var sheetJob: PositionData? = null
    var sheetAnimation: PairData? = null

    // Opens the sheet asynchronously in the given scope.
    fun showSheet() {
        // Returns immediately; the launched job is not kept, so it cannot be cancelled here.
        scope.launch { sheetState.show() }
    }

    // Closes the sheet asynchronously in the given scope.
    fun hideSheet() {
        scope.launch { sheetState.hide() }
    }
}
