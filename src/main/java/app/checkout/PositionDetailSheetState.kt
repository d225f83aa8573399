package app.checkout

import account.data.PairData
import account.data.PositionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.modal.t1_2

class PositionDetailSheetState(
    val sheetState: t1_2,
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
        scope.launch { sheetState.e() }
    }

    // Closes the sheet asynchronously in the given scope.
    fun hideSheet() {
        scope.launch { sheetState.b() }
    }
}
