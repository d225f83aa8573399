/*
 * Moves the user from the position detail sheet to the close-position sheet. It hides the first
 * sheet, fills the close sheet's state from the selected position, its contract and the live price
 * map, then shows the close sheet.
 */
package app.position

import app.checkout.ClosePositionSheetState
import app.checkout.PositionDetailSheetState
import app.futures.enums.ExecutionType
import future.response.socket.PriceInfo
import ui2.NumberUtils

class ClosePositionSheetUpdater(
    val positionSheetState: PositionDetailSheetState,
    val closeSheetState: ClosePositionSheetState,
    val position: PositionDetailSheetState,
    val priceMap: Map<String, PriceInfo>
) : Function1<ExecutionType, Unit> {

    override fun invoke(orderType: ExecutionType) {
        positionSheetState.hideSheet()

        val contract = position.sheetAnimation
        val pair = "${contract?.baseAsset}/${contract?.quoteAsset}"
        // The position quantity is formatted to the contract's quantity precision, and that same
        // text is parsed back to a number for available below.
        val quantity = NumberUtils.formatNumberDefaults(position.sheetJob?.quantity, NumberUtils.orZeroInt(contract?.quantityPrecision), 2)
        // The live price is looked up by the position's contract pair; with no entry the amount is
        // set to "0.0".
        val price = NumberUtils.orZeroDouble(priceMap[position.sheetJob?.contractPair]?.price)
        val decimals = NumberUtils.orZeroInt(contract?.quantityPrecision)

        closeSheetState.orderType.value = orderType
        closeSheetState.pair.value = pair
        closeSheetState.quantity.value = quantity
        closeSheetState.available.doubleValue = NumberUtils.orZeroDouble(quantity.toDoubleOrNull())
        closeSheetState.setAmount(price.toString())
        closeSheetState.decimals.intValue = decimals
        // Starts at 100 percent, matching available being the full formatted quantity.
        closeSheetState.percentage.intValue = 100

        closeSheetState.showSheet()
    }
}
