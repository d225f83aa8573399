/*
 * Expands the pending email sheet, suspending until its show animation ends.
 */
package profile.home

class ShowPendingEmailSheetAction(val state: AccountScreenState) {
    suspend operator fun invoke() = state.pendingEmailSheet.show()
}
