package app.jalterel.nav

import android.content.Context
import app.nav.NavDestinationListener
import app.setup.AnalyticsPublisher
import androidx.navigation.NavHostController
import jalterel.JalteRelFragment
import jalteRel.OrderSide
import ui2.MainNavigation
import ui2.OrderType

class TradeNavigator(
    val analyticsPublisher: AnalyticsPublisher,
    mainNav: JalteRelFragment,
    val navController: NavHostController,
    val context: Context
) {

    val mainNav: MainNavigation = mainNav

    fun navigateToTrade(pair: String, side: OrderSide) {
        // Pair goes into the query unencoded, so it must not hold '&', '=' or '#'. The order type
        // is always Market here.
        navController.navigate("qt/trade?pair=$pair&type=${side.value}&ordertype=${OrderType.Market.value}")
    }

    fun navigateToChart(pair: String, currency: String) {
        val uri = "qt/chart/$pair?currency=$currency"
        val callback = NavCallback(this, 0)
        navController.navigate(uri, callback)
    }

    init {
        // The destination listener added here (an R8-merged lambda, kind 1) has no body in the tree;
        // the screens hand their NavDestination events to handleEvent themselves.
    }
}
