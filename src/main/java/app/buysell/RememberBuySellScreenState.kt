/*
 * Creates and remembers a BuySellScreenState, with defaults taken from the composition: a
 * remembered list, shimmer and coroutine scope, the buy/sell mode from LocalBuySellMode, and the
 * local Context. All five inputs are remember keys, so a change to any of them, such as the mode,
 * builds a new state object and drops the amount and error values held in the old one.
 */
package app.buysell

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState

@Composable
fun rememberBuySellScreenState(
    shimmerState: ShimmerState = rememberShimmerState(),
    listState: LazyListState = rememberLazyListState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    isBuy: Boolean = LocalBuySellMode.current.isBuy,
    context: Context = LocalContext.current
): BuySellScreenState {
    return remember(listState, shimmerState, isBuy, context, scope) {
        BuySellScreenState(listState, shimmerState, isBuy, context, scope)
    }
}
