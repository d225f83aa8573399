package app.jalterel.nav

import androidx.compose.runtime.Composable
import jalterel.buysell.QtBuySellScreen
import jalterel.buysell.QtBuySellViewModel
import org.koin.androidx.compose.koinViewModel
import ui2.OrderType
import java.util.Locale

/**
 * The Trade route's screen, read from the entry on top as QtNavHost does: the pair upper-cased,
 * a missing side empty, a missing order type Market.
 */
@Composable
fun QtTradeRoute(navigator: TradeNavigator) {
    val arguments = navigator.navController.currentBackStackEntry?.arguments
    val viewModel = koinViewModel<QtBuySellViewModel>()
    val coinPair = arguments?.getString("coinPair")?.uppercase(Locale.ROOT) ?: ""
    val side = arguments?.getString("side") ?: ""
    val orderType = arguments?.getString("orderType") ?: OrderType.Market.value
    QtBuySellScreen(coinPair, side, orderType, { event -> event.handleEvent(navigator) }, viewModel)
}
