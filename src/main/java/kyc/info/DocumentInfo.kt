package kyc.info

/**
 * One submitted KYC document: its id, display name and document number.
 */
data class DocumentInfo (
    val id: Int,
    val docName: String,
    val docNumber: String
)
