/*
 * A closed set of verification states, so a when over them can be exhaustive; only Exhausted
 * carries data, its maxLimit.
 */
package app.verification

sealed interface VerifyStatus {
    data object Resume : VerifyStatus
    data object UnderReview : VerifyStatus
    data object Rejected : VerifyStatus
    data class Exhausted(val maxLimit: Int) : VerifyStatus
    data object Pending : VerifyStatus
}
