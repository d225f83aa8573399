/*
 * Wraps a modal bottom sheet's state as a suspending callable that hides that sheet when invoked.
 */
package app.kyc.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class DelayedActionLambda(private val sheetState: SheetState) {
    suspend operator fun invoke() {
        sheetState.hide()
    }
}
