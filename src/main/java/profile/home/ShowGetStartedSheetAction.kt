package profile.home

/** Show get-started bottom sheet */
suspend fun showGetStartedSheet(screenState: AccountScreenState) {
    // This suspends the caller, so run it inside a coroutine, never from composition.
    screenState.getStartedSheetState.show()
}
