/*
 * Shows the filter sheet by setting the shared state's isSheetVisible flag to true.
 */
package app.transaction.filter

class ShowSheetAction(private val state: TransactionFilterState) {
    operator fun invoke() {
        state.isSheetVisible.value = true
    }
}
