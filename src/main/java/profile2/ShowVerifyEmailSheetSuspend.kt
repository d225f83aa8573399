/*
 * Suspends while the verify e-mail bottom sheet is shown.
 */
package profile2

suspend fun showVerifyEmailSheetSuspend(screenState: ProfileScreenState) {
    screenState.verifyEmailSheet.show()
}
