/*
 * Holds one past order as an immutable record: its identifiers, update time, side, status,
 * leverage and amounts.
 */
package account.data

import app.futures.enums.ExecutionType
import app.futures.enums.OrderLegType
import app.futures.enums.OrderSide
import app.futures.enums.OrderStatus

/**
 * Price and quantity fields are Strings, so any parsing or arithmetic happens wherever they are
 * read.
 */
data class FOrderHistoryData(
	val clientOrderId: String,
	val updatedAt: Long,
	val symbol: String,
	val type: ExecutionType,
	val isIsolated: Boolean,
	val side: OrderSide,
	val price: String,
	val avgPrice: String,
	val origQty: String,
	val cumQty: String,
	val executedQty: String,
	val reduceOnly: Boolean,
	val status: OrderStatus,
	val leverage: Int,
	val subType: OrderLegType,
	val contractType: String,
	val iconUrl: String
)
