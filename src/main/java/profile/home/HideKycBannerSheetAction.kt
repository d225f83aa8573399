package profile.home

/** Hide KYC banner bottom sheet */
suspend fun hideKycBannerSheet(screenState: AccountScreenState) {
    // This is a suspend call, so invoke it from a coroutine, not directly from composition.
    screenState.kycBannerSheet.hide()
}
