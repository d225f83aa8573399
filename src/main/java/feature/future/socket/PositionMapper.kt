/*
 * Converts a decoded socket PositionEntity into the account PositionData model by copying fields
 * and parsing two strings into enums.
 */
package feature.future.socket

import account.data.PositionData
import app.futures.enums.PositionDirection
import app.futures.enums.PositionStatus

/**
 * valueOf matches exactly and is case-sensitive, so a status or type that names no constant throws
 * IllegalArgumentException. eventTime becomes createdAt, and the trailing unnamed argument fills
 * the next parameter by position.
 */
fun PositionEntity.toModel() = PositionData(
    contractPair = contractPair,
    entryPrice = entryPrice,
    leverage = leverage,
    liquidationPrice = liquidationPrice,
    marginType = marginType,
    margin = margin,
    positionAmount = positionAmount,
    positionId = positionId,
    positionSize = positionSize,
    positionStatus = PositionStatus.valueOf(positionStatus),
    positionType = PositionDirection.valueOf(positionType),
    realizedProfit = realizedProfit,
    quantity = quantity,
    createdAt = eventTime,
    contractType = contractType,
    ""
)
