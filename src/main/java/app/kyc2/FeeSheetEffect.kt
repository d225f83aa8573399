package app.kyc2

import app.ui.modal.t1_2

/**
 * Suspends, so callers such as FeeDetailSheet launch it in a coroutine.
 */
suspend fun FeeSheetEffect(sheetState: t1_2) {
    sheetState.b()
}
