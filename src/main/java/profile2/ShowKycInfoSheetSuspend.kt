/*
 * Suspends while the KYC info bottom sheet is shown.
 */
package profile2

suspend fun showKycInfoSheetSuspend(screenState: ProfileScreenState) {
    screenState.kycInfoSheet.show()
}
