package app.jalterel.nav

import androidx.compose.runtime.Composable
import app.kyc.ui2.ChartViewModel
import app.kyc.ui2.QtCharScreen
import com.ralrevik.jalterel.listing.QtListingViewModel
import jalterel.listing.QtListingScreen
import org.koin.androidx.compose.koinViewModel

/** The Home route's screen: the instant coin listing, its events handled by [navigator]. */
@Composable
fun QtListingRoute(navigator: TradeNavigator) {
    val viewModel = koinViewModel<QtListingViewModel>()
    QtListingScreen(viewModel, { event -> event.handleEvent(navigator) })
}

/** The Chart route's screen, for the coinPair argument of the entry on top (empty if missing). */
@Composable
fun QtChartRoute(navigator: TradeNavigator) {
    val coinPair = navigator.navController.currentBackStackEntry?.arguments?.getString("coinPair") ?: ""
    val viewModel = koinViewModel<ChartViewModel>()
    QtCharScreen(coinPair, { event -> event.handleEvent(navigator) }, viewModel)
}
