package app.ui.dialog

import app.beldenor.ShowSheetCoroutine
import feature.kyc.verification.VerificationSheetEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SheetState
import profile.LogoutSheetEffect

// ================================
// Action mapping
// ================================

// Click handler shared by several sheets; `action` picks the coroutine launched on the sheet state.

class SheetActionLambda(
    private val scope: CoroutineScope,
    private val sheet: SheetState,
    private val action: Int
) : () -> Unit {

    override fun invoke() {

        // Runs in the caller's scope so the click returns at once; cancelling that scope cancels
        // the work.
        scope.launch {

            // Any value other than 0, 1 or 2 falls through to ShowSheetCoroutine.
            when (action) {

                0 -> sheet.hide()

                1 -> VerificationSheetEffect(sheet)

                2 -> LogoutSheetEffect(sheet)

                else -> ShowSheetCoroutine(sheet)
            }
        }
    }
}
