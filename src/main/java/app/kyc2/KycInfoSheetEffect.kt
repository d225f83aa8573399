package app.kyc2

import app.ui.modal.t1_2

/**
 * Suspends; must be called from a coroutine, like FeeSheetEffect.
 */
suspend fun KycInfoSheetEffect(sheetState: t1_2) {
    sheetState.b()
}
