/*
 * Immutable record describing one position: its pair, side and multiplier, amounts, currency
 * codes, and the quantity, price and fiat precisions.
 */
package app.checkout

import app.orders.PositionSide

data class CoinData(
    val pair: String,
    val multiplier: Int,
    val positionType: PositionSide,
    val imageUrl: String,
    val qty: Double,
    val amount: Double,
    val coinCode: String,
    val currency: String,
    val quantityPrecision: Int,
    val pricePrecision: Int,
    val fiatPrecision: Int,
)
