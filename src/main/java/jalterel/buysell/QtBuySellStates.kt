/*
 * Composable factories that build market and limit order states once, keep them across
 * recompositions, and give them the analytics publisher from the composition local.
 */
package jalterel.buysell

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.setup.LocalAnalyticsPublisher
import kotlinx.coroutines.CoroutineScope
import ui2.OrderSide

@Composable
fun rememberMarketState(
    side: OrderSide,
    scope: CoroutineScope,
    context: Context,
): OrderViewModel {
    // This is read outside remember because the remember calculation lambda is not composable.
    val analyticsPublisher = LocalAnalyticsPublisher.current
    // The key leaves out analyticsPublisher, so a new publisher is only picked up when side, scope
    // or context changes.
    return remember(side, scope, context) {
        OrderViewModel(
            context = context,
            side = side,
            scope = scope,
            analytics = analyticsPublisher
        )
    }
}

@Composable
fun rememberLimitState(
    side: OrderSide,
    scope: CoroutineScope,
    context: Context,
): LimitScreenState {
    val analyticsPublisher = LocalAnalyticsPublisher.current
    // Unlike the market state, this key includes the publisher, so a new publisher rebuilds the
    // state.
    return remember(side, scope, context, analyticsPublisher) {
        LimitScreenState(
            context = context,
            side = side,
            scope = scope,
            analytics = analyticsPublisher
        )
    }
}
