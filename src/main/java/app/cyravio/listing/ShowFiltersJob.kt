/*
 * Shows the filter sheet, suspending until its show animation ends.
 */
package app.cyravio.listing

internal suspend fun CryptoPackScreenState.showFilters() {
    filterSheetState.show()
}
