/*
 * Hides the filter sheet, suspending until its hide animation ends.
 */
package app.cyravio.listing

internal suspend fun CryptoPackScreenState.hideFilters() {
    filterSheetState.hide()
}
