/*
 * Serializable wallet transaction record in which every field is a nullable string defaulting to
 * null, so missing keys decode as null.
 */
package future.response

import kotlinx.serialization.Serializable

@Serializable
data class FWalletTransactionEntity(
    val txnAmount: String? = null,
    val type: String? = null,
    val txnType: String? = null,
    val txnStatus: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val txnRefId: String? = null
)
