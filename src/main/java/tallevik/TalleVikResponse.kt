/*
 * Describes a configuration response as nested kotlinx.serialization data classes: one optional
 * country record plus lists of per-country document rules, funds sources, income ranges and
 * occupation options. Every property is nullable and defaults to null, so decoding input that
 * omits a key yields null rather than failing, and callers must null-check each value. The classes
 * hold no logic or shared state; they are built only by decoding or by their constructors.
 */
package tallevik

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralrevik.core.provider.configuration.response.TalleVikResponse")
data class TalleVikResponse(
    val countryDetail: CountryDetail? = null,
    val countryKYC: List<CountryKYC>? = null,
    val fundsSources: List<FundsSource>? = null,
    val incomeRanges: List<IncomeRange>? = null,
    val occupationOptions: List<OccupationOption>? = null,
) {
    /**
     * Flags such as allowsSending or isRequiredDSAR stay null when absent, which is distinct from
     * false; states is held as one raw string, not a list.
     */
    @Serializable
    @SerialName("com.ralrevik.core.provider.configuration.response.TalleVikResponse.CountryDetail")
    data class CountryDetail(
        val allowTrade: Boolean? = null,
        val allowsBilling: Boolean? = null,
        val allowsReceiving: Boolean? = null,
        val allowsRegistration: Boolean? = null,
        val allowsSending: Boolean? = null,
        val allowsShipping: Boolean? = null,
        val companyName: String? = null,
        val companyUrl: String? = null,
        val currency: String? = null,
        val currencyUnicode: String? = null,
        val displayOrder: Int? = null,
        val entityId: Int? = null,
        val id: Int? = null,
        val isCheckPointsAllowed: Boolean? = null,
        val isDeclarationRequired: Boolean? = null,
        val isNationalityAllowed: Boolean? = null,
        val isRequiredDSAR: Boolean? = null,
        val isResidencyAllowed: Boolean? = null,
        val isdCode: String? = null,
        val limitedToStores: Boolean? = null,
        val name: String? = null,
        val numericIsoCode: Int? = null,
        val published: Boolean? = null,
        val regionName: String? = null,
        val states: String? = null,
        val subjectToVat: Boolean? = null,
        val threeLetterIsoCode: String? = null,
        val twoLetterIsoCode: String? = null
    )

    /**
     * One document requirement for a country; regex, when present, is an uncompiled pattern
     * string, and imageCount and point are raw integers with no range checks here.
     */
    @Serializable
    @SerialName("com.ralrevik.core.provider.configuration.response.TalleVikResponse.CountryKYC")
    data class CountryKYC(
        val countryId: Int? = null,
        val docDescription: String? = null,
        val docDisplayName: String? = null,
        val docEnum: Int? = null,
        val docSequence: Int? = null,
        val docType: Int? = null,
        val documentMasterId: Int? = null,
        val documentType: String? = null,
        val id: Int? = null,
        val imageCount: Int? = null,
        val isAllowedAsAddress: Boolean? = null,
        val isDocNumberRequire: Boolean? = null,
        val isMandatory: Boolean? = null,
        val note: String? = null,
        val onfidoDocName: String? = null,
        val placeHolder: String? = null,
        val point: Int? = null,
        val regex: String? = null
    )

    /**
     * isSelected is decoded like the other fields; nothing in this class changes it.
     */
    @Serializable
    @SerialName("com.ralrevik.core.provider.configuration.response.TalleVikResponse.FundsSource")
    data class FundsSource(
        val fundsDescription: String? = null,
        val id: Int? = null,
        val isActive: Boolean? = null,
        val isSelected: Boolean? = null
    )

    /**
     * income is plain text rather than numeric bounds, so any comparison needs parsing by the
     * caller.
     */
    @Serializable
    @SerialName("com.ralrevik.core.provider.configuration.response.TalleVikResponse.IncomeRange")
    data class IncomeRange(
        val countryId: Int? = null,
        val id: Int? = null,
        val income: String? = null,
        val isActive: Boolean? = null,
        val isSelected: Boolean? = null
    )

    /**
     * Same id, isActive and isSelected shape as FundsSource, with occupation as the label text.
     */
    @Serializable
    @SerialName("com.ralrevik.core.provider.configuration.response.TalleVikResponse.OccupationOption")
    data class OccupationOption(
        val id: Int? = null,
        val isActive: Boolean? = null,
        val isSelected: Boolean? = null,
        val occupation: String? = null
    )
}
