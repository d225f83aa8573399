package app.trading.tpsl

import account.data.LinkedOrderData
import account.data.PairData
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.futures.enums.OrderLegType
import app.futures.enums.OrderSide
import app.ui.animation.normalizeCapitalization
import app.util.formatAmount
import ui2.NumberUtils

/**
 * Item content for each non-primary order leg in the order list.
 */
fun OrderListItemsLambda(
  orders: List<LinkedOrderData>,
  primary: LinkedOrderData?,
  nonPrimary: List<LinkedOrderData>,
  pairInfo: PairData
): @Composable LazyItemScope.(Int) -> Unit = { itemIndex ->
  // The item is read from orders, so orders must hold an entry for every index shown.
  val order = orders[itemIndex]

  // Leg letter: without a primary order the legs start at "A", otherwise at "B"
  val legLetter = if (primary == null) {
    // Only two letters exist in each case, so a third or later leg repeats the second
    // letter.
    if (itemIndex == 0) "A" else "B"
  } else {
    if (itemIndex != 0) "C" else "B"
  }
  val isBuy = order.side == OrderSide.BUY

  val legTitle = stringResource(2131952415, legLetter)

  // The extra label appears only when a primary exists and the number of other legs is not exactly
  // one. Index 0 gets a different string than later indices.
  val description = if (primary != null && nonPrimary.size != 1) {
    stringResource(if (itemIndex == 0) 2131952411 else 2131952412)
  } else null

  // This when is exhaustive over OrderLegType, so a new leg type needs a branch here and
  // in the price selection below. PRIMARY yields empty text.
  val legTypeTitle = when (order.subType) {
    OrderLegType.PRIMARY -> ""
    OrderLegType.STOP_LOSS -> stringResource(2131952439)
    OrderLegType.TAKE_PROFIT -> stringResource(2131952440)
  }
  val statusText = order.status.name.replace("_", "").normalizeCapitalization()
  // The price shown depends on the leg: price for PRIMARY, stopLossPrice for STOP_LOSS
  // and takeProfitPrice for TAKE_PROFIT.
  val legPrice: Double = when (order.subType) {
    OrderLegType.PRIMARY -> order.price
    OrderLegType.STOP_LOSS -> order.stopLossPrice
    OrderLegType.TAKE_PROFIT -> order.takeProfitPrice
  }

  StopOrderCard(
    isBuy,
    legTitle,
    description,
    legTypeTitle,
    statusText,
    formatAmount(legPrice, pairInfo.fiatPrecision, null, 6),
    pairInfo.quoteAsset,
    NumberUtils.formatNumberDefaults(order.orderAmount, pairInfo.quantityPrecision, 2),
    pairInfo.baseAsset
  )
}
