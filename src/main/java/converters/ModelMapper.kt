package converters

import app.core.orFalse
import app.core.orZeroInt
import kyc.DocumentType
import kyc.KycDeclarationData
import kyc.KycDocumentData
import app.kyc.module.ResultState
import app.user.response.KycDeclarationResponse
import app.user.response.KycDocumentResponse

/**
 * Object mapper for converting Dto models to domain models.
 * Provides extension functions for transforming KYC-related data structures
 * from API layer representation to business logic representation.
 */
object ModelMapper {


    /**
     * Converts AmlLimitDto to KycDeclarationData domain model.
     * Handles default values and null safety for optional fields.
     *
     * @return KycDeclarationData domain model with mapped fields
     */
    fun KycDeclarationResponse.toDomainLimit(): KycDeclarationData = KycDeclarationData(
        occupationId = occupationId.orZeroInt(),
        fundSourceId = fundsSourceId.orZeroInt(),
        incomeRangeId = incomeRangeId.orZeroInt(),
        isPEP = isPEP.orFalse(),
    )

    /**
     * Converts KycDocumentResponse to KycDocumentData domain model.
     * Maps document status codes to ResultState objects and provides default values for optional fields.
     * @return KycDocumentData domain model with mapped fields including document status
     */
    fun KycDocumentResponse.toDomainItem(): KycDocumentData = KycDocumentData(
        docNumber = docNumber.orEmpty(),
        docMasterId = docMasterId.orZeroInt(),
        docStatus = when (docStatus.orZeroInt()) {
            // Document codes use the same numeric pattern as the KYC status tables: 1 gives
            // ResultStateFourth, 2 Third, 3 Second. Null, 0 or any unknown code, such as 5, gives
            // ResultStateFirst. Reordering these branches changes nothing. Altering a number
            // changes how stored documents are shown.
            2 -> ResultState.ResultStateThird
            3 -> ResultState.ResultStateSecond
            1 -> ResultState.ResultStateFourth
            else -> ResultState.ResultStateFirst
        },
        imageCount = imageCount.orZeroInt(),
        frontImagePath = frontImagePath.orEmpty(),
        backImagePath = backImagePath.orEmpty(),
        docEnum = docType.orZeroInt(),
        point = point.orZeroInt(),
        docType = docEnum.orZeroInt(),
        docDisplayName = docDisplayName.orEmpty(),
        docName = DocumentType.fromType(docName?.lowercase().orEmpty())

    )

}
