/*
 * Holds fee entries for each order type and side, each empty by default.
 */
package jalterel.data

import app.crypto.model.FeeTdsData

data class FeeData(
    val limitBuy: List<FeeTdsData> = emptyList(),
    val limitSell: List<FeeTdsData> = emptyList(),
    val marketBuy: List<FeeTdsData> = emptyList(),
    val marketSell: List<FeeTdsData> = emptyList()
)
