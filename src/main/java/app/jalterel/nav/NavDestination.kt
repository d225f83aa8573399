/*
 * Defines the closed set of destinations a screen can request: objects for fixed screens, and data
 * classes that carry what their screen needs, such as a pair, currency, order side or order type.
 * Because the interface is sealed, a when over NavDestination can be exhaustive, and data classes
 * compare by value, so two BuySellDestination values with equal pair and side are equal.
 */
package app.jalterel.nav

import jalteRel.OrderSide
import ui2.OrderType

sealed interface NavDestination {
    data object Back : NavDestination
    data object Login : NavDestination
    data object Registration : NavDestination
    data object ViewDetails : NavDestination
    data object Listing : NavDestination
    data object MyAccount : NavDestination
    data class BuySellDestination(val pair: String, val side: OrderSide) : NavDestination
    data object VerifyEmail : NavDestination
    data class SendReceive(val screenType: Int, val tradeCurrency: String) : NavDestination
    data object KYC : NavDestination
    data object Search : NavDestination
    data object Bank : NavDestination
    data object Deposit : NavDestination
    data object RaiseTicket : NavDestination
    data class CryptoHistory(val screenType: Int, val tradeCurrency: String) : NavDestination {
        // Crypto history always opens with screen type 2
        constructor(tradeCurrency: String) : this(2, tradeCurrency)
    }
    data object ExpressCoinBlog : NavDestination
    data class QtGraph(
        val pair: String,
        val quoteCurrency: String,
        val side: OrderSide
    ) : NavDestination
    data class OrderHistory(
        val type: OrderType,
        val pair: String,
        val removeStack: Boolean
    ) : NavDestination
}
