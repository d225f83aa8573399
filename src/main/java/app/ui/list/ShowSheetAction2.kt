/*
 * Shows the filter sheet by setting its flag.
 */
package app.ui.list

internal class ShowSheetAction2(private val screenState: CryptoHistoryScreenState) {
    fun invoke() {
        screenState.isSheetVisible.value = true
    }
}
