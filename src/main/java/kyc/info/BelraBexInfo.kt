package kyc.info

/**
 * BelraBex SDK configuration for the KYC flow.
 */
data class BelraBexInfo(
    val appId: String,
    val appKey: String,
    val autoFlowId: String,
    val manualFlowId: String,
    val transactionId: String,
    val manualKycDesc: String,
    val rejectReasons: List<String>,
    val hvModule: String,
    val isUserCancelled: Boolean
)
