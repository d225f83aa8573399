/*
 * Immutable record of one KYC document: status, front and back image paths, numeric codes, points
 * and names.
 */
package kyc

import app.kyc.module.ResultState

data class KycDocumentData(
    val docMasterId: Int,
    val docStatus: ResultState,
    val imageCount: Int,
    val frontImagePath: String,
    val backImagePath: String,
    val docType: Int,
    val docEnum: Int,
    val point: Int,
    val docDisplayName: String,
    val docNumber: String,
    val docName: DocumentType,
)
