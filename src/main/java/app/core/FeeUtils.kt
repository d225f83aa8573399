package app.core

import app.crypto.model.FeeSlab
import app.crypto.model.FeeTdsData
import app.crypto.model.FeeType
import jalteRel.OrderSide
import jalteRel.OrderType
import jalterel.data.QtFeesData

/**
 * Resolves fee/tax data for a given order type and side from the fees response.
 *
 * Fee entries of type [FeeType.Fee] get the matching slabs attached; the result is sorted by sequence.
 */
fun resolveFees(orderType: OrderType, orderSide: OrderSide, qtFees: QtFeesData?): List<FeeTdsData> {
    // The when is exhaustive over type and side. A null qtFees yields an empty list.
    return when (orderType) {
        OrderType.Market -> when (orderSide) {
            OrderSide.BUY -> mergeFees(qtFees?.marketBuy, qtFees?.fees?.marketBuy)
            OrderSide.SELL -> mergeFees(qtFees?.marketSell, qtFees?.fees?.marketSell)
        }

        OrderType.Limit -> when (orderSide) {
            OrderSide.BUY -> mergeFees(qtFees?.limitBuy, qtFees?.fees?.limitBuy)
            OrderSide.SELL -> mergeFees(qtFees?.limitSell, qtFees?.fees?.limitSell)
        }
    }
}

/**
 * A null fees list gives an empty list even when slabs are present.
 */
fun mergeFees(slabs: List<FeeSlab>?, fees: List<FeeTdsData>?): List<FeeTdsData> {
    return fees?.map { fee ->
        if (fee.feeType == FeeType.Fee) {
            // Fee entries get the slabs, or an empty list, with percentage forced to 0.0. All
            // other entries pass through unchanged.
            fee.copy(feeSlabs = slabs.orEmpty(), percentage = 0.0)
        } else {
            fee
        }
    }?.sortedBy { it.sequence }
        .orEmpty()
}
