package app.ui.dialog

import app.beldenor.ShowSheetCoroutine
import feature.kyc.verification.VerificationSheetEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.modal.t1_2
import profile.LogoutSheetEffect

// ================================
// Action mapping
// ================================

// Click handler shared by several sheets; `action` picks the coroutine launched on the sheet state.

class SheetActionLambda(
    private val scope: CoroutineScope,
    private val sheet: t1_2,
    private val action: Int
) : () -> Unit {

    override fun invoke() {

        // Runs in the caller's scope so the click returns at once; cancelling that scope cancels
        // the work.
        scope.launch {

            // Any value other than 0, 1 or 2 falls through to ShowSheetCoroutine.
            when (action) {

                0 -> sheet.b()

                1 -> VerificationSheetEffect(sheet)

                2 -> LogoutSheetEffect(sheet)

                else -> ShowSheetCoroutine(sheet)
            }
        }
    }
}
