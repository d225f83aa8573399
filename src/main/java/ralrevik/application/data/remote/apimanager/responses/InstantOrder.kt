/*
 * Holds one order's trade type, status, amounts, currencies and date. Amounts use BigDecimal, and
 * type and status each come as both an Int code and a string.
 */
package ralrevik.application.data.remote.apimanager.responses

import java.math.BigDecimal

data class InstantOrder(
        val id: Int?,
        val tradeType: Int?,
        val tradeTypeString: String?,
        val volumeNonSatoshi: BigDecimal?,
        val actualRate: BigDecimal?,
        val tradeValue: BigDecimal?,
        val fromCurrency: String?,
        val toCurrency: String?,
        val isCrypto: Boolean?,
        var rejectionReason: String,
        val tradeStatus : Int?,
        val tradeStatusString : String?,
        val tradeDate: String?,
        val fees: BigDecimal?,
        val tds: BigDecimal?
)
