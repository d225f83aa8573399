/*
 * A suspend function object that opens the TP/SL bottom sheet.
 */
package app.trade.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class ShowSheetLambda(val state: AddTPSLSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The passed scope is ignored, and the call suspends until the sheet has been shown.
        state.sheetState.show()
    }
}
