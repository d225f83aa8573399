// Stand-in for the HyperKyc SDK's flow result (SDK core not served).
package co.belrabex.hyperkyc.data.models.result

data class HyperKycResult(
    val status: String,
    val transactionId: String? = null,
    val latestModule: String? = null,
    val details: Map<String, Any?> = emptyMap()
) {
    object Status {
        const val AUTO_APPROVED = "auto_approved"
        const val AUTO_DECLINED = "auto_declined"
        const val NEEDS_REVIEW = "needs_review"
        const val USER_CANCELLED = "user_cancelled"
        const val ERROR = "error"
    }
}
