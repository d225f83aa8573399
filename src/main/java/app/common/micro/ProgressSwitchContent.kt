/*
 * Shows the buy/sell toggle once the Marker is Loaded and a shimmer loader for every other Marker
 * value, with enabled deciding whether the sell target appears.
 */
package app.common.micro

import androidx.compose.runtime.Composable
import ui.shimmer.ShimmerState
import ui2.Marker

class ProgressSwitchContent(val enabled: Boolean, val onBuyClick: () -> Unit, val onSellClick: () -> Unit, val shimmerState: ShimmerState) {

    @Composable
    operator fun invoke(it: Marker) {
        if(it == Marker.Loaded) ShareBuySellToggle(onBuyClick = onBuyClick, onSellClick = onSellClick, showSellTarget = enabled)
        else ShimmerWeightedLoader(shimmerState)
    }
}
