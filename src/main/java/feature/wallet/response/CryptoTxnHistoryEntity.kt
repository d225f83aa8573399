/*
 * Models a crypto transaction history response for kotlinx.serialization as a total record count
 * plus a list of entries, with every property nullable and defaulting to null so absent JSON keys
 * decode as null.
 */
package feature.wallet.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralrevik.core.feature.wallet.response.CryptoTxnHistoryEntity")
data class CryptoTxnHistoryEntity(
    val totalRecordCount: Int?=null,
    val txnHistory: List<TxnHistory>?=null
) {
    /**
     * JSON keys txn_Id and txn_summary map onto txnId and txnSummary; other keys match property
     * names exactly.
     */
    @Serializable
    @SerialName("com.ralrevik.core.feature.wallet.response.CryptoTxnHistoryEntity.TxnHistory")
    data class TxnHistory(
        val amount: Double?=null,
        val createdDate: Long?=null,
        val currency: String?=null,
        val guid: String?=null,
        val isCredit: Int?=null,
        val status: String?=null,
        val txnType: String?=null,
        @SerialName("txn_Id")
        val txnId: Int?=null,
        @SerialName("txn_summary")
        val txnSummary: String?=null,
        val quantityPrecision: Int?=null
    )
}
