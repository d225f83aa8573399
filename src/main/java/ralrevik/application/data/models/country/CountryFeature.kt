/*
 * Holds one country's two- and three-letter codes, its numeric id and a set of per-country feature
 * flags, as an immutable value.
 */
package ralrevik.application.data.models.country

/**
 * As a data class, its equality, hashCode and copy cover all thirteen properties.
 */
data class CountryFeature(
    val countryCodeThreeLetter: String, val countryCodeTwoLetter:
    String, val countryId: Int, val isEarningAllowed: Boolean, val isLendingAllowed: Boolean,
    val isSygnaAllowed: Boolean, val isExchangeAllowed: Boolean, val isReferralAllowed: Boolean,
    val isAddUPIAllowed: Boolean, val isBeldeNorSupport: Boolean, val isBraveRewardAllowed: Boolean,
    val isCryptoPackSupport: Boolean, val isGSTEnabled: Boolean
)
