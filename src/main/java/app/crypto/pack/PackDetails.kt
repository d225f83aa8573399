package app.crypto.pack

import app.crypto.model.CoinCompositionData
import app.crypto.model.FeeTdsData

/** What a pack's buy sheet shows: its coins, its fees, the pack's limits and the amount summary. */
data class PackDetails(
    val coins: List<CoinCompositionData>,
    val fees: List<FeeTdsData>,
    val packInfo: PackInfo,
    val amountSummary: AmountSummary,
) {
    /** Name, quote currency, minimum and maximum amounts, the entered amount and the icon. */
    data class PackInfo(
        val packName: String,
        val quoteCurrency: String,
        val minAmount: Double,
        val maxAmount: Double,
        val amount: Double,
        val iconUrl: String,
    )

    /** The amount entered, the fees on it and what goes to the coins. */
    data class AmountSummary(
        val amount: Double,
        val fees: Double,
        val investedAmount: Double,
    )
}
