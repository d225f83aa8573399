package app.ui.list

/**
 * Only clears the sheet flag; nothing here actually suspends.
 */
suspend fun HideSheetEffect(screenState: CryptoHistoryScreenState) {
    screenState.isSheetVisible.value = false
}
