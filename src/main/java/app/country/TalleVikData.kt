/*
 * Holds one country's configuration as plain values: an optional detail record plus lists of KYC
 * document rules, fund sources, income ranges and occupation options. The nested classes have no
 * behaviour of their own. As data classes, they get value equality, copy and component functions
 * from their constructor properties. Nothing here checks or filters the lists, so callers must
 * handle the active and selected flags themselves.
 */
package app.country

data class TalleVikData(
    val countryDetail: CountryDetail?,
    val countryKYC: List<CountryKYC>,
    val fundsSources: List<FundsSource>,
    val incomeRanges: List<IncomeRange>,
    val occupationOptions: List<OccupationOption>
) {
    /**
     * The outer class may hold this as null, so readers must allow for a missing detail; states is
     * typed Any, so its shape is not fixed here.
     */
    data class CountryDetail(
        val allowTrade: Boolean,
        val allowsBilling: Boolean,
        val allowsReceiving: Boolean,
        val allowsRegistration: Boolean,
        val allowsSending: Boolean,
        val allowsShipping: Boolean,
        val companyName: String,
        val companyUrl: String,
        val currency: String,
        val currencyUnicode: String,
        val displayOrder: Int,
        val entityId: Int,
        val id: Int,
        val isCheckPointsAllowed: Boolean,
        val isDeclarationRequired: Boolean,
        val isNationalityAllowed: Boolean,
        val isRequiredDSAR: Boolean,
        val isResidencyAllowed: Boolean,
        val isdCode: String,
        val limitedToStores: Boolean,
        val name: String,
        val numericIsoCode: Int,
        val published: Boolean,
        val regionName: String,
        val states: Any,
        val subjectToVat: Boolean,
        val threeLetterIsoCode: String,
        val twoLetterIsoCode: String
    )

    /**
     * Each entry is one document rule; regex, imageCount and isMandatory are stored as given and
     * never checked in this class.
     */
    data class CountryKYC(
        val countryId: Int,
        val docDescription: String,
        val docDisplayName: String,
        val docEnum: Int,
        val docSequence: Int,
        val docType: Int,
        val documentMasterId: Int,
        val documentType: String,
        val id: Int,
        val imageCount: Int,
        val isAllowedAsAddress: Boolean,
        val isDocNumberRequire: Boolean,
        val isMandatory: Boolean,
        val note: String,
        val onfidoDocName: String,
        val placeHolder: String,
        val point: Int,
        val regex: String
    )

    data class FundsSource(
        val fundsDescription: String,
        val id: Int,
        val isActive: Boolean,
        val isSelected: Boolean
    )

    /**
     * Of the three option types, only this one carries its own countryId.
     */
    data class IncomeRange(
        val countryId: Int,
        val id: Int,
        val income: String,
        val isActive: Boolean,
        val isSelected: Boolean
    )

    data class OccupationOption(
        val id: Int,
        val isActive: Boolean,
        val isSelected: Boolean,
        val occupation: String
    )
}
