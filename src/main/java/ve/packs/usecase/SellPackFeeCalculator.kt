package ve.packs.usecase

import app.crypto.model.FeeTdsData
import app.crypto.model.FeeType

class SellPackFeeCalculator(
    private val fees: List<FeeTdsData>,
    val packAmount: Double
) {

    private val platformFeePercentage: Double by lazy {
        fees.filter { it.feeType != FeeType.Gst && it.feeType != FeeType.Tds }.sumOf { it.percentage }
    }

    /**
     * Example: 1% platform, 18% GST and 1% TDS on 1000 give 10, 1.8 and 9.882.
     */
    fun calculateFees(totalCoins: Double): Map<FeeType, Double> {
        val platformFee = platformFeePercentage * totalCoins / 100
        var gst = 0.0
        // TDS entries go last (the sort is stable), so the GST entry always precedes TDS below.
        val fees = this.fees.sortedBy { it.feeType == FeeType.Tds }

        val feeMap = fees.associateBy(
            keySelector = { it.feeType },
            valueTransform = {
                if (it.feeType == FeeType.Gst) {
                    // TDS sees this GST only when the GST entry precedes TDS in fees; otherwise
                    // gst is still 0.
                    gst = platformFee * it.percentage / 100
                }
                when (it.feeType) {
                    FeeType.Gst -> {
                        it.percentage * platformFee / 100
                    }

                    // TDS applies to the amount left after the platform fee and the GST computed so far
                    FeeType.Tds -> {
                        (totalCoins - platformFee - gst) * it.percentage / 100
                    }

                    else -> {
                        it.percentage * totalCoins / 100
                    }
                }
            }
        )
        return feeMap
    }
}
