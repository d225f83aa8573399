package app.settings

import app.jalterel.nav.NavDestination
import jalteRel.OrderSide

// Kind 0 hands the value to the handler as is; any other kind wraps it in a sell destination.
class DeferredClickAction(
    val kind: Int,
    val value: String,
    val handler: (Any) -> Unit,
) : () -> Unit {
    /**
     * The handler receives a String for kind 0 and a NavDestination otherwise.
     */
    override fun invoke(): Unit = when (kind) {
        0 -> handler(value)
        else -> {
            handler(NavDestination.BuySellDestination(value, OrderSide.SELL))
        }
    }
}
