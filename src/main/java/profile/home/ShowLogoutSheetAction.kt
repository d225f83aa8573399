/*
 * Expands the logout sheet, suspending until its show animation ends.
 */
package profile.home

class ShowLogoutSheetAction(val state: AccountScreenState) {
    suspend operator fun invoke() = state.logoutSheetState.show()
}
