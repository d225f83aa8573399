/*
 * Hides the filter sheet by clearing the screen state's visibility flag.
 */
package app.ui.list

internal suspend fun HideSheetEffect(screenState: CryptoHistoryScreenState) {
    screenState.isSheetVisible.value = false
}
