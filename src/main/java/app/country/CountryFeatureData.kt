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
)
