package app.country

/**
 * Equality covers all thirteen fields; nothing checks that the two- and three-letter codes agree.
 */
data class CountryFeatureData(
    val countryId: Int,
    val countryCodeTwoLetter: String,
    val countryCodeThreeLetter : String,
    val isLendingAllowed: Boolean,
    val isEarningAllowed: Boolean,
    val isSygnaAllowed: Boolean,
    val isExchangeAllowed: Boolean,
    val isReferralAllowed: Boolean,
    val isAddUPIAllowed: Boolean,
    val isBeldeNorSupport : Boolean,
    val isBraveRewardAllowed : Boolean,
    val isCryptoPackSupport : Boolean,
    val isGSTEnabled :Boolean
) {
    // The KYC reason sheets' flags. The feature response carries none of them, so every reason
    // row is shown; being outside the constructor, they take no part in equality.
    val showInfoNotVisibleReason: Boolean get() = true
    val showDocumentNotSupportedReason: Boolean get() = true
    val showPhotoNotClearReason: Boolean get() = true
}
