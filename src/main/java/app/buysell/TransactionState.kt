/*
 * Immutable transaction data; a default instance has no trending packs, zero amount and the Idle
 * marker.
 */
package app.buysell

import app.synenia.CryptoPackUiData
import ui2.Marker

data class TransactionState(
    val packName: String = "",
    val trendingPacks: List<CryptoPackUiData> = emptyList(),
    val errorMessage: String = "",
    val amount: Double = 0.0,
    val progressState: Marker = Marker.Idle,
)
