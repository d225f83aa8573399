package ve.packs.usecase

import app.crypto.model.FeeTdsData
import app.crypto.model.FeeType

/**
 * Buy side of a pack order: the entered amount pays the coins plus the platform fees and the GST
 * on those fees. Example: 1% platform and 18% GST on 1000 leave 1000 / 1.0118 for the coins.
 */
class BuyPackFeeCalculator(val fees: List<FeeTdsData>) {

    /** Platform fee percentage: the rate whose share of the amount GST is taken on. */
    val gstRate: Double by lazy {
        fees.filter { it.feeType != FeeType.Gst && it.feeType != FeeType.Tds }.sumOf { it.percentage }
    }

    private val gstPercentage: Double by lazy {
        fees.filter { it.feeType == FeeType.Gst }.sumOf { it.percentage }
    }

    /** The part of amount left for the coins once the fees on it are taken out. */
    fun calculateQuantity(amount: Double): Double =
        amount / (1 + gstRate * (1 + gstPercentage / 100) / 100)
}

/** One coin's share of a pack buy: units and their value. */
data class QuantityAmount(val quantity: Double, val amount: Double)
