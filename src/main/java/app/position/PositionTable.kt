/*
 * Shows open positions in a LazyColumn inside a LiftUpShadow whose shadow follows the scroll
 * position, and builds the list rows with PositionListBuilder. calculateProfitLoss turns a live
 * price, a position and its pair settings into a Triple of roi, profit or loss amount, and percent
 * of margin. toPositionSide maps a PositionDirection to the matching PositionSide.
 */
package app.position

import androidx.compose.foundation.layout.fillMaxHeight
import account.data.PairData
import account.data.PositionData
import app.core.Outcome
import app.futures.enums.PositionDirection
import app.orders.PositionSide
import app.ui.animation.LiftUpShadow
import feature.future.FutureStateFlows
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import future.response.socket.PriceInfo
import kotlin.math.abs

@Composable
fun PositionTable(
    pairInfoMap: Map<String, PairData>,
    priceMap: Map<String, PriceInfo>,
    data: Outcome<String, List<PositionData>>,
    onRetry: () -> Unit,
    onAddTpSl: (position: PositionData, pairData: PairData) -> Unit,
    onClosePosition: (position: PositionData, pairData: PairData) -> Unit,
    onMarginClick: (position: PositionData, pairData: PairData) -> Unit,
    toShowColumn: Boolean,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState()
) {
    // Shadow is shown once the list has been scrolled away from the top
    val isScrolled by remember {
        // derivedStateOf recomputes on every scroll change but only triggers recomposition when
        // the Boolean flips, such as leaving or returning to the exact top.
        derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 }
    }

    LiftUpShadow(
        isScrolled,
        modifier.fillMaxHeight()
    ) {
        val contentPadding = FutureStateFlows.LocalContentPadding.current
        val verticalArrangement = Arrangement.spacedBy(12.dp)
        // Each key is compared by equality, so a new lambda instance passed by the caller on
        // recomposition also creates a new builder and rebuilds the list content.
        val content = remember(data, toShowColumn, onRetry, pairInfoMap, priceMap, onAddTpSl, onClosePosition, onMarginClick) {
            PositionListBuilder(
                data, toShowColumn, onRetry, pairInfoMap, priceMap,
                onAddTpSl, onClosePosition, onMarginClick
            )
        }
        LazyColumn(
            state = listState,
            contentPadding = contentPadding,
            verticalArrangement = verticalArrangement,
            content = content
        )
    }
}

/** Returns zeros when the position or its pair is missing. */
fun calculateProfitLoss(
    price: Double,
    position: PositionData?,
    pair: PairData?
): Triple<Double, Double, Double> {
    if (position == null || pair == null) return Triple(0.0, 0.0, 0.0)
    val sign = if (position.positionType == PositionDirection.LONG) 1 else -1
    // Example: pair.marginBufferPercent = 10, position.quantity = 2, LONG gives (0.1 + 1) * 2 = 2.2; SHORT gives -2.2.
    val contractSize = (pair.marginBufferPercent * 0.01 + 1) * (position.quantity * sign)
    val margin = position.margin
    // Example: entryPrice 100, margin 11, contractSize 2.2 gives 100 - 5 = 95 for LONG; with -2.2
    // for SHORT it gives 105.
    val entryPrice = position.entryPrice - margin / contractSize
    // abs keeps this non-negative even though entryPrice * sign is negative for SHORT.
    val liquidationPrice = abs(pair.maintenanceMargin / 100 * entryPrice * sign / position.leverage * position.quantity)

    // Example: price 110, quantity 2, positionSize 200 gives 20 for LONG and -20 for SHORT, so a
    // positive value is always a gain for either direction.
    val tpOrSl = if (position.positionType == PositionDirection.LONG) price * position.quantity - position.positionSize
    else position.positionSize - price * position.quantity

    // Example: tpOrSl 20 with margin 50 gives 40. With Double division, a margin of 0 yields
    // Infinity or NaN instead of an exception.
    val pl = tpOrSl * 100 / margin

    // The branch depends on the sign of tpOrSl: a loss subtracts it from liquidationPrice over
    // margin, and a gain divides by margin plus gain.
    val roi = (
            if (tpOrSl < 0) (liquidationPrice - tpOrSl) / margin else liquidationPrice / (tpOrSl + margin)
            ) * 100

    // Callers read the values by position as roi, tpOrSl, pl, so reordering them silently changes
    // what each caller shows.
    return Triple(roi, tpOrSl, pl)
}

fun PositionDirection.toPositionSide(): PositionSide {
    // The when has no else branch, so adding a PositionDirection value stops compilation until it
    // is mapped here.
    return when (this) {
        PositionDirection.LONG -> PositionSide.Long
        PositionDirection.SHORT -> PositionSide.Short
    }
}
