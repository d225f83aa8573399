/*
 * KYC status payload decoded with kotlinx.serialization, where every field is nullable with a null
 * default, so any key absent from the JSON decodes as null.
 */
package app.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Two properties take other names on the wire: documentDetail fills documentsList, and kYCFlow
 * fills kycFlow.
 */
@Serializable
data class KycStatusResponse(
    val verificationLevel: Int? = null,
    val verificationStatus: Int? = null,
    val totalPoints: Int? = null,
    val nationalityId: Int? = null,
    val residencyId: Int? = null,
    val isKYCInitiated: Boolean? = null,
    val applicantId: String? = null,
    val applicantToken: String? = null,
    val publicGUID: String? = null,
    val registeredCountryCode: String? = null,
    val isRegisteredRecently: Boolean? = null,
    val declareation: KycDeclarationResponse? = null,
    @SerialName("documentDetail")
    val documentsList: List<KycDocumentResponse>? = null,
    val isEmailVerified: Boolean? = null,
    val mobileNumber: String? = null,
    val countryId: Int? = null,
    @SerialName("kYCFlow")
    val kycFlow: Int? = null,
)
