/*
 * Builds the lazy-list item for the primary order by mapping the order's side, the size of the
 * order list, its status name and its amount into the five arguments of OrderSummaryCard, which
 * draws the card.
 */
package app.trading.tpsl

import account.data.LinkedOrderData
import account.data.PairData
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.futures.enums.OrderSide
import app.ui.animation.normalizeCapitalization
import ui2.NumberUtils

/**
 * Item content for the primary order in the order list.
 */
fun OrderItemLambda(
  linkedOrder: LinkedOrderData,
  orders: List<LinkedOrderData>,
  pairInfo: PairData
): @Composable LazyItemScope.() -> Unit = {
  val bool = when (linkedOrder.side) {
    // Only BUY gives true; SELL and any other side give false.
    OrderSide.BUY -> true
    else -> false
  }

  val string = if (orders.size == 1) stringResource(2131952410) else stringResource(2131952409)

  val text = linkedOrder.status.name.replace("_", "").normalizeCapitalization()

  val formatted = NumberUtils.formatNumberDefaults(linkedOrder.orderAmount, pairInfo.quantityPrecision, 2)

  OrderSummaryCard(bool, string, text, formatted, pairInfo.baseAsset)
}
