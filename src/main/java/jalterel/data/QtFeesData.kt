/*
 * Fee slabs for each order type and side plus fee entries, all empty by default.
 */
package jalterel.data

import app.crypto.model.FeeSlab

data class QtFeesData(
    val limitBuy: List<FeeSlab> = emptyList(),
    val limitSell: List<FeeSlab> = emptyList(),
    val marketBuy: List<FeeSlab> = emptyList(),
    val marketSell: List<FeeSlab> = emptyList(),
    val fees: FeeData = FeeData()
)
