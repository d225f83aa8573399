/*
 * Expands the KYC info sheet, suspending until its show animation ends.
 */
package profile.home

class ShowKycInfoSheetAction(val state: AccountScreenState) {
    suspend operator fun invoke() = state.kycInfoSheet.show()
}
