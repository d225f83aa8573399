/*
 * Hosts the trading screens in a NavHost on the navigator's navController, starting at the given
 * route, which is Home by default. Each destination reads its arguments from its back stack entry
 * and gets its view model from Koin. It also hands its screen a callback that routes events back
 * through handleEvent, which closes the loop between screens and navigation.
 */
package app.jalterel.nav

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.kyc.ui2.QtCharScreen
import app.kyc.ui2.ChartViewModel
import com.ralrevik.jalterel.listing.QtListingViewModel
import ui2.OrderType
import jalterel.listing.QtListingScreen
import org.koin.androidx.compose.koinViewModel
import jalterel.buysell.QtBuySellScreen
import jalterel.buysell.QtBuySellViewModel
import java.util.Locale

@Composable
fun QtNavHost(
    appState: TradeNavigator,
    modifier: Modifier = Modifier,
    route: QtRoute = QtRoute.Home
) {
    NavHost(
        navController = appState.navController,
        startDestination = route.path,
        modifier = modifier
    ) {
        composable(QtRoute.Home.path) {
            val viewModel = koinViewModel<QtListingViewModel>()
            QtListingScreen(
                viewModel,
                { event -> event.handleEvent(appState) }
            )
        }
        // A missing coinPair reaches the chart screen as an empty string.
        composable(QtRoute.Chart.path, arguments = QtRoute.Chart.arguments) { backStackEntry ->
            val coinPair = backStackEntry.arguments?.getString("coinPair") ?: ""
            val viewModel = koinViewModel<ChartViewModel>()
            QtCharScreen(
                coinPair,
                { event -> event.handleEvent(appState) },
                viewModel
            )
        }
        composable(QtRoute.Trade.path, arguments = QtRoute.Trade.arguments) { backStackEntry ->
            val viewModel = koinViewModel<QtBuySellViewModel>()
            // Uppercasing with Locale.ROOT keeps the result independent of the device locale, so
            // "btc-inr" always becomes "BTC-INR". A missing side falls back to an empty string.
            val coinPair = backStackEntry.arguments?.getString("coinPair")?.uppercase(Locale.ROOT) ?: ""
            val side = backStackEntry.arguments?.getString("side") ?: ""
            // A missing order type falls back to the default one
            val orderType = backStackEntry.arguments?.getString("orderType") ?: OrderType.Market.value
            QtBuySellScreen(
                coinPair,
                side,
                orderType,
                { event -> event.handleEvent(appState) },
                viewModel
            )
        }
    }
}
