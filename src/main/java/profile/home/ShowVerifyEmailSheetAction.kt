/*
 * Expands the verify email sheet, suspending until its show animation ends.
 */
package profile.home

class ShowVerifyEmailSheetAction(val state: AccountScreenState) {
    suspend operator fun invoke() = state.verifyEmailSheet.show()
}
