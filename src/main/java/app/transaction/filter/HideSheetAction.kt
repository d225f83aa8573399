/*
 * Hides the filter sheet by clearing the shared state's isSheetVisible flag, the counterpart of
 * ShowSheetAction.
 */
package app.transaction.filter

class HideSheetAction(private val state: TransactionFilterState) {
    operator fun invoke() {
        state.isSheetVisible.value = false
    }
}
