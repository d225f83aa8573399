package profile.home

/** Hide pending email bottom sheet */
suspend fun hidePendingEmailSheet(screenState: AccountScreenState) {
    // This suspends the caller, so run it inside a coroutine, never from composition.
    screenState.pendingEmailSheet.hide()
}
