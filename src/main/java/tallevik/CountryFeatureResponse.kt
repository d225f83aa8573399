/*
 * Serializable per-country feature flags and country codes, where every field defaults to null.
 */
package tallevik

import kotlinx.serialization.Serializable

/**
 * Absent JSON keys decode to null instead of failing, so callers must treat null separately from
 * an explicit false.
 */
@Serializable
data class CountryFeatureResponse(
    val countryId: Int? = null,
    val countryCodeTwoLetter: String? = null,
    val countryCodeThreeLetter: String? = null,
    val isLendingAllowed: Boolean? = null,
    val isEarningAllowed: Boolean? = null,
    val isSygnaAllowed: Boolean? = null,
    val isExchangeAllowed: Boolean? = null,
    val isReferralAllowed: Boolean? = null,
    val isAddUPIAllowed: Boolean? = null,
    val isBeldeNorSupport: Boolean? = null,
    val isBraveRewardAllowed: Boolean? = null,
    val isCryptoPackSupport: Boolean? = null,
    val isGSTEnabled: Boolean? = null
)
