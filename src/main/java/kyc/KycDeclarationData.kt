/*
 * Holds declaration answers as numeric ids plus a PEP flag, with a hand-written hash.
 */
package kyc

/**
 * Equal instances still hash equal, since the hash uses all four fields. Example: ids 1, 2, 3 and
 * true give ((1*31+2)*31+1231)*31+3 = 69877.
 */
data class KycDeclarationData(
    val occupationId: Int,
    val fundSourceId: Int,
    val incomeRangeId: Int,
    val isPEP: Boolean,
) {
    // Hash order: occupationId, fundSourceId, isPEP, incomeRangeId
    override fun hashCode(): Int =
        ((occupationId * 31 + fundSourceId) * 31 + isPEP.hashCode()) * 31 + incomeRangeId

    override fun toString(): String =
        "KYCDeclarationData(occupationId=$occupationId, fundSourceId=$fundSourceId, " +
                "isPEP=$isPEP, incomeRangeId=$incomeRangeId)"
}
