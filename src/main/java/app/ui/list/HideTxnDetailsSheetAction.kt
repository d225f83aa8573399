/*
 * Hides the transaction details sheet by clearing its flag.
 */
package app.ui.list

internal class HideTxnDetailsSheetAction(private val screenState: CryptoHistoryScreenState) {
    fun invoke() {
        screenState.isTxnDetailsVisible.value = false
    }
}
