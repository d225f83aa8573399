/*
 * Converts KYC API responses into the kyc.info models, substituting empty strings, zero or false
 * for null fields. Documents are classified by passing docName to DocumentType.fromType. Only
 * address-proof and ID documents become DocumentInfo entries, while the selfie path is looked up
 * separately.
 */
package kyc.info

import app.core.orFalse
import app.core.orZeroInt
import app.user.response.KycDeclarationResponse
import app.user.response.KycDocumentResponse
import kyc.DocumentType

/**
 * Input order is kept. Any entry whose docName, with null read as empty, doesn't map to
 * AddressProof or IdDocument is dropped.
 */
internal fun toDocumentInfos(responses: List<KycDocumentResponse>): List<DocumentInfo> {
    return responses
        .filter {
            val type = DocumentType.fromType(it.docName.orEmpty())
            type == DocumentType.AddressProof || type == DocumentType.IdDocument
        }
        .map {
            DocumentInfo(
                id = it.docMasterId.orZeroInt(),
                docName = it.docDisplayName.orEmpty(),
                docNumber = it.docNumber.orEmpty(),
            )
        }
}

internal fun toDeclarationInfo(source: KycDeclarationResponse?): DeclarationInfo? {
    // A null declaration stays null instead of becoming an all-zero DeclarationInfo.
    if (source == null) return null
    return DeclarationInfo(
        isPEP = source.isPEP.orFalse(),
        incomeRangeId = source.incomeRangeId.orZeroInt(),
        occupationId = source.occupationId.orZeroInt(),
        sourceOfFundId = source.fundsSourceId.orZeroInt()
    )
}

/**
 * Returns the front image path of the first Selfie document, or an empty
 * string when there is none.
 */
internal fun selfieDocumentValue(responses: List<KycDocumentResponse>): String =
    responses
        .firstOrNull { DocumentType.fromType(it.docName.orEmpty()) == DocumentType.Selfie }
        ?.frontImagePath
            .orEmpty()
