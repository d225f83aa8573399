/*
 * Shows one pair's linked orders as a spaced lazy column, written in the Compose runtime's
 * low-level form with explicit groups and dirty bits. It splits the orders into the primary leg
 * and the other legs, then remembers a DispatchLambda built from them as the list content. Whether
 * the body runs or skips, it registers a ComposeContentLambda so the runtime can restart the
 * function with the same arguments.
 */
@file:Suppress("UNCHECKED_CAST")
package app.trading.tpsl

import account.data.LinkedOrderData
import account.data.PairData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.futures.enums.OrderLegType
import app.navigation2.ComposeContentLambda
import app.navigation2.DispatchLambda

@Suppress("UNCHECKED_CAST")
fun showOrderList(
  pairInfo: PairData,
  orders: List<LinkedOrderData>,
  modifier: Modifier?,
  composer: Composer,
  changed: Int,
  flags: Int
) {
    // Each start of this restart group is matched by endRestartGroup below, on both the run path
    // and the skip path.
    val composer = composer.startRestartGroup(1995239488)
    // Dirty bits: 3 bits per parameter, set from the defaults mask or from change detection
    var i: Int
    // Bit 1 of flags marks pairInfo as defaulted, which gives it dirty bits 6 with no change
    // check; otherwise 4 means changed and 2 means unchanged.
    if ((flags and 1) != 0) {
        i = changed or 6
    } else if ((changed and 6) == 0) {
        i = (if (composer.changedInstance(pairInfo)) 4 else 2) or changed
    } else {
        i = changed
    }
    if ((flags and 2) != 0) {
        i = i or 0x30
    } else if ((changed and 0x30) == 0) {
        i = i or (if (composer.changedInstance(orders)) 32 else 16)
    }
    val d = flags and 4
    var currentModifier = modifier
    if (d != 0) {
        i = i or 0x180
    } else if ((changed and 0x180) == 0) {
        i = i or (if (composer.changed(modifier)) 256 else 128)
    }
    // The body is skipped only when all three parameters report unchanged (2|16|128 = 146), the
    // low bit is clear and the composer is skipping.
    if ((i and 0x93) != 146 || !composer.skipping) {
        if (d != 0) {
            currentModifier = Modifier
        }
        val linkedOrderData = orders.find { order: LinkedOrderData ->
            (order.subType == OrderLegType.PRIMARY)
        }
        val otherFilteredTypes2 = orders.filter { order: LinkedOrderData ->
            (order.subType != OrderLegType.PRIMARY)
        }
        val arrangement = Arrangement.spacedBy(20.dp)

        // The remembered list content is rebuilt only on first composition, when the slot holds
        // Composer.Empty, or when the primary leg, the other legs or pairInfo change.
        composer.startReplaceableGroup(-1346907604)
        val invalid = composer.changedInstance(linkedOrderData) or
            composer.changedInstance(otherFilteredTypes2) or
            composer.changedInstance(pairInfo)
        var content = composer.rememberedValue()
        if (invalid || content === Composer.Empty) {
            content = DispatchLambda(2, linkedOrderData, otherFilteredTypes2, pairInfo)
            composer.updateRememberedValue(content)
        }
        composer.endReplaceableGroup()

        val listModifier = currentModifier!!
        val body: @Composable () -> Unit = {
            LazyColumn(
                modifier = listModifier,
                verticalArrangement = arrangement,
                content = content as Function1<LazyListScope, Unit>
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 1)

    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()

    if ((endRestartGroup != null)) {
        endRestartGroup.updateScope(ComposeContentLambda(pairInfo, orders, currentModifier ?: Modifier, changed, flags, 2) as (Composer, Int) -> Unit)
    }
}
