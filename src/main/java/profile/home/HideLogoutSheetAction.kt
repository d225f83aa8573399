package profile.home

/** Hide logout bottom sheet */
suspend fun hideLogoutSheet(screenState: AccountScreenState) {
    // This suspends the caller, so launch it from a coroutine scope.
    screenState.logoutSheetState.hide()
}
