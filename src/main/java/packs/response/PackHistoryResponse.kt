/*
 * Holds one history record of a pack order, decoded from JSON with kotlinx.serialization. Every
 * property is nullable and defaults to null, so a key missing from the JSON yields null rather
 * than a decoding error.
 */
package packs.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PackHistoryResponse(

    @SerialName("orderId")
    val id: Long? = null,

    @SerialName("isDelisted")
    val delistingTag: Boolean? = null,
    val feePercent: Double? = null,
    val fees: Double? = null,
    val grossAmount: Double? = null,
    val heading: String? = null,
    val netAmount: Double? = null,
    val quoteCurrency: String? = null,
    val side: String? = null,
    val tds: Double? = null,
    val tdsPercent: Double? = null,
    val gst: Double? = null,
    val gstPercent: Double? = null,
    val transactionDate: String? = null,

    @SerialName("coin")
    val coinCode: String? = null,

    @SerialName("currencyName")
    val coinName: String? = null,

    @SerialName("icon")
    val coinIconUrl: String? = null,

    @SerialName("delistedQuantity")
    val deListCoinQuantity: Double? = null
) {

    /**
     * The empty companion object lets extension functions be declared as
     * PackHistoryResponse.Companion members.
     */
    companion object {}
}
