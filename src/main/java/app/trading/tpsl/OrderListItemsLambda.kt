package app.trading.tpsl

import account.data.FLinkedOrderData
import account.data.FPairData
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.futures.enums.OrderLegType
import app.futures.enums.OrderSide
import app.ui.animation.normalizeCapitalization
import app.util.formatAmount
import strings.StopStringResources
import ui2.NumberUtils

/**
 * Item content for each non-primary order leg in the order list.
 */
class OrderListItemsLambda(
  private val orders: List<FLinkedOrderData>,
  private val primary: FLinkedOrderData?,
  private val nonPrimary: List<FLinkedOrderData>,
  private val pairInfo: FPairData
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override operator fun invoke(
        itemScope: LazyItemScope,
        itemIndex: Int,
        composer: Composer,
        changed: Int
    ) {
        // itemScope uses bits 1–3 and itemIndex bits 4–6. Each is compared only when the caller
        // left its slot unset.
        var i = if ((changed and 0xe) == 0) {
            (if (composer.changed(itemScope)) 0x4 else 0x2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            i = i or (if (composer.changed(itemIndex)) 0x20 else 0x10)
        }
        // 0x2db covers the force bit and both parameter slots. 0x92 means both are unchanged and
        // there is no force, so the item is skipped.
        if ((i and 0x2db) == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
  // The item is read from orders, so orders must hold an entry for every index shown.
  val order =         orders[itemIndex]
            composer.startReplaceableGroup(-1113846626)

            // Leg letter: without a primary order the legs start at "A", otherwise at "B"
            val str2 = if (primary == null) {
                // Only two letters exist in each case, so a third or later leg repeats the second
                // letter.
                if (itemIndex == 0) "A" else "B"
            } else {
                if (itemIndex != 0) "C" else "B"
            }
            composer.startReplaceableGroup(1488095635)
            val str3 = if (order.side == OrderSide.BUY) true else false

  val string =         b1.e_2.b(2131952415, arrayOf<Any>(str2), composer)

            composer.startReplaceableGroup(1488101778)
  // The extra label appears only when a primary exists and the number of other legs is not exactly
  // one. Index 0 gets a different string than later indices.
  val str4 =         if (primary != null && nonPrimary.size != 1) {
            b1.e_2.a(if (itemIndex == 0) 2131952411 else 2131952412, composer)
        } else null
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-1896322582)
            // This when is exhaustive over OrderLegType, so a new leg type needs a branch here and
            // in the price selection below. PRIMARY opens an empty group and yields empty text.
            val str5 = when (order.subType) {
                OrderLegType.PRIMARY -> {
                    composer.startReplaceableGroup(69704243)
                    composer.endReplaceableGroup()
                    ""
                }
                OrderLegType.STOP_LOSS -> StopStringResources.stringInGroup(composer, 1110628352, 2131952439, composer)
                OrderLegType.TAKE_PROFIT -> StopStringResources.stringInGroup(composer, 1110631170, 2131952440, composer)
            }
            composer.endReplaceableGroup()
            val str6 = order.status.name.replace("_", "").normalizeCapitalization()
            // The price shown depends on the leg: price for PRIMARY, stopLossPrice for STOP_LOSS
            // and takeProfitPrice for TAKE_PROFIT.
            val number: Double = when (order.subType) {
                OrderLegType.PRIMARY -> order.price
                OrderLegType.STOP_LOSS -> order.stopLossPrice
                OrderLegType.TAKE_PROFIT -> order.takeProfitPrice
            }

            // 512 (bit 9) marks the modifier, the tenth argument, as defaulted.
            StopOrderCard(
                str3,
                string,
                str4,
                str5,
                str6,
                formatAmount(number, pairInfo.fiatPrecision, null, 6),
                pairInfo.quoteAsset,
                NumberUtils.formatNumberDefaults(order.orderAmount, pairInfo.quantityPrecision, 2),
                pairInfo.baseAsset,
                null,
                composer,
                0,
                512
            )

            // These calls close the groups opened before the side check and at the start of the
            // item. Removing either call leaves the composer's groups unbalanced.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
