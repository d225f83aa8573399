/*
 * Shows the transaction details sheet by setting its flag.
 */
package app.ui.list

internal class ShowTxnDetailsSheetAction(private val screenState: CryptoHistoryScreenState) {
    fun invoke() {
        screenState.isTxnDetailsVisible.value = true
    }
}
