package kyc.info

/**
 * KYC declaration: source of fund, occupation, income range and PEP status.
 */
data class DeclarationInfo (
    val sourceOfFundId: Int,
    val occupationId: Int,
    val incomeRangeId: Int,
    val isPEP: Boolean
)
