package app.trading.tpsl

import account.data.FLinkedOrderData
import account.data.FPairData
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.futures.enums.OrderSide
import app.ui.animation.normalizeCapitalization
import strings.StopStringResources
import ui2.NumberUtils

/**
 * Item content for the primary order in the order list.
 */
class OrderItemLambda(
  private val linkedOrder: FLinkedOrderData,
  private val orders: List<FLinkedOrderData>,
  private val pairInfo: FPairData
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // The item is skipped only when bit 4 is set, force bit 0 is clear, and the composer
        // allows skipping.
        if ((changed and 0x11 == 0x10) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
  val bool =         when (linkedOrder.side) {
        OrderSide.BUY -> true
        else -> false
    }

  // A list holding exactly one order uses a different description string than a list holding
  // several.
  val string =         if (orders.size==1) StopStringResources.stringInGroup(composer, 72153463, 2131952410, composer)
        else StopStringResources.stringInGroup(composer, 72269589, 2131952409, composer)

  // Underscores are removed from the status enum name before capitalization is normalized.
  val text =         linkedOrder.status.name.replace("_", "").normalizeCapitalization()

  val number =         linkedOrder.orderAmount

  val formatted =         NumberUtils.formatNumberDefaults(
            number,
            pairInfo.quantityPrecision,
            2
        )

            // Passing null as the modifier with 32 (bit 5, the sixth argument) marks the modifier
            // as defaulted.
            OrderSummaryCard(bool, string, text, formatted, pairInfo.baseAsset, null, composer, 0, 32)

        }
    }
}
