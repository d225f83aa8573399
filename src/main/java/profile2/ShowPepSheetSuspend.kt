/*
 * Suspends while the PEP bottom sheet is shown.
 */
package profile2

suspend fun showPepSheetSuspend(screenState: ProfileScreenState) {
    screenState.pepSheet.show()
}
