package app.user.response

import kotlinx.serialization.Serializable

/** One KYC document as the server lists it under documentDetail; every field may be absent. */
@Serializable
data class KycDocumentResponse(
    val docMasterId: Int? = null,
    val docName: String? = null,
    val docDisplayName: String? = null,
    val docNumber: String? = null,
    val docStatus: Int? = null,
    val docType: Int? = null,
    val docEnum: Int? = null,
    val point: Int? = null,
    val imageCount: Int? = null,
    val frontImagePath: String? = null,
    val backImagePath: String? = null
)
