/*
 * Immutable snapshot of one position, with status and direction as enums while marginType and
 * contractType stay strings.
 */
package account.data

import app.futures.enums.PositionDirection
import app.futures.enums.PositionStatus

/**
 * Equality covers all sixteen fields, so two snapshots that differ only in createdAt are unequal.
 */
data class PositionData(
    val contractPair: String,
    val entryPrice: Double,
    val leverage: Int,
    val liquidationPrice: Double,
    val marginType: String,
    val margin: Double,
    val positionAmount: Double,
    val positionId: String,
    val positionSize: Double,
    val positionStatus: PositionStatus,
    val positionType: PositionDirection,
    val realizedProfit: Double,
    val quantity: Double,
    val createdAt: Long,
    val contractType: String,
    val iconUrl: String
)
