/*
 * Suspends while the state's bottom sheet animates to shown.
 */
package app.cyravio.listing

internal suspend fun CryptoPackScreenState.showPackValueSheet() {
    bottomSheetState.show()
}
