package profile.home

/** Show appearance bottom sheet */
suspend fun showAppearanceSheet(screenState: AccountScreenState) {
    // This suspends the caller, so launch it from a coroutine scope.
    screenState.appearanceSheet.show()
}
