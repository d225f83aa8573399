/*
 * Fills the margin sheet's state from a position, its contract, the balance and the live price
 * map, then shows the sheet. The sheet's leverage field is seeded with the position's margin, the
 * value MarginAdjustHandler later adds the adjustment to or subtracts it from.
 */
package app.position

import account.data.BalanceData
import account.data.PairData
import account.data.PositionData
import pelmetor.PelmeTorSheetState
import app.ui.common.calculateReleasableMargin
import future.response.socket.PriceInfo
import ui2.NumberUtils

class MarginSheetUpdater(
    val marginSheetState: PelmeTorSheetState,
    val pairInfo: BalanceData?,
    val priceMap: Map<String, PriceInfo>
) : Function2<PositionData, PairData, Unit> {

    override fun invoke(position: PositionData, contract: PairData) {
        val currentPrice = priceMap[position.contractPair]?.price
        marginSheetState.position.value = position
        marginSheetState.contract.value = contract
        // A null balance gives a maximum of 0.0.
        marginSheetState.maxMargin.value = NumberUtils.orZeroDouble(pairInfo?.withdrawalBalance)
        marginSheetState.leverage.value = NumberUtils.orZeroDouble(position.margin)
        marginSheetState.liquidationPrice.value = NumberUtils.orZeroDouble(position.liquidationPrice)
        
        // The buffer percent is passed as is, but the second percent is divided by 100 first, so 5
        // becomes 0.05. A missing live price is passed as a mark price of 0.0.
        marginSheetState.maxAllowedMargin.value = calculateReleasableMargin(
            positionData = position,
            percent = NumberUtils.orZeroDouble(contract.marginBufferPercent),
            markPrice = NumberUtils.orZeroDouble(currentPrice),
            takerFeePercent = NumberUtils.orZeroDouble(contract.reduceMaxAllowedRationPercent) / 100.0
        )
        
        // Shown last, so the sheet opens with every field already set.
        marginSheetState.showSheet()
    }
}
