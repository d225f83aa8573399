// Stand-in for the HyperKyc SDK's launch configuration (SDK core not served).
package co.belrabex.hyperkyc.data.models

import java.io.Serializable

data class HyperKycConfig(
    val appId: String,
    val appKey: String,
    val workflowId: String,
    val transactionId: String,
    val accessToken: String? = null
) : Serializable
