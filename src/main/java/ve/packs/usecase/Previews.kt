package ve.packs.usecase

import app.crypto.model.CoinCompositionData
import app.crypto.model.FeeTdsData

/** One snapshot of a pack buy/sell preview, held by BuySellPackUseCase.state and replaced through copy. */
data class Previews(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val coins: List<CoinCompositionData> = emptyList(),
    val fees: List<FeeTdsData> = emptyList(),
    val basicInfo: BasicInfo? = null,
    val isBalanceUnavailable: Boolean = false,
    val summary: BuySellSummary = BuySellSummary(),
) {
    data class BasicInfo(
        val packName: String,
        val quoteCurrency: String,
        val minAmount: Double,
        val maxAmount: Double,
        val availableAmount: Double,
        val iconUrl: String,
    )

    /** total is the amount entered; quantity and fees are derived from it by the fee calculators. */
    data class BuySellSummary(
        val total: Double = 0.0,
        val quantity: Double = 0.0,
        val fees: Double = 0.0,
    )
}
