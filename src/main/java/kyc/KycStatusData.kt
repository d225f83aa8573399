/*
 * Immutable KYC status summary: verification level, status and points, applicant identifiers,
 * contact fields, an optional declaration and per-document records.
 */
package kyc

import app.kyc.module.PriorityLevel

/**
 * KycType.fromId maps unknown ids to InHouse, so any id read into kycType gets a type.
 */
data class KycStatusData(
    val verificationLevel: Int,
    val verificationStatus: PriorityLevel,
    val totalPoints: Int,
    val nationalityId: Int,
    val residencyId: Int,
    val isKYCInitiated: Boolean,
    val applicantId: String,
    val applicantToken: String,
    val isRegisteredRecently: Boolean,
    val registeredCountryCode: String,
    val publicGUID: String,
    val declaration: KycDeclarationData?,
    val documentDetails: List<KycDocumentData>,
    val isEmailVerified: Boolean,
    val mobileNumber: String,
    val countryId: Int,
    val kycType: KycType,
)
