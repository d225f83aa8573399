package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.util2.FPairDetailScreen
import buysell2.BuySellViewModel
import buysell2.FBuySellScreen
import com.ralrevik.feature.future.listing.FPairVM
import feature.future.FutureMasterViewModel
import feature.future.chart.ChartScreen
import feature.future.wallet.FWalletScreen
import feature.future.wallet.FWalletViewModel
import future.listing.flow.FHomeScreen
import org.koin.androidx.compose.koinViewModel
import transactions.TransactionHistoryViewModel
import transactions.TransactionScreen

/** Destination contents of the futures pair graph, as PairScreen registers them. */
typealias PairDestination = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

fun ListingDestination(masterVm: FutureMasterViewModel, pairVm: FPairVM, appState: AppNavigator): PairDestination = {
    FHomeScreen(pairVm, masterVm, { pair -> appState.navigateToDetail(pair) })
}

fun ChartDestination(masterVm: FutureMasterViewModel, pairVm: FPairVM, appState: AppNavigator): PairDestination = {
    ChartScreen(
        backNav = appState::navigateUp,
        onBuyLong = { symbol -> appState.navigateToTrade(symbol) },
        onSellShort = { symbol -> appState.navigateToTrade(symbol) },
        pairVm = pairVm,
        masterVm = masterVm
    )
}

fun BuySellDestination(masterVm: FutureMasterViewModel, pairVm: FPairVM, appState: AppNavigator): PairDestination = {
    val tradeVm: BuySellViewModel = koinViewModel()
    FBuySellScreen(
        coinPair = it.arguments?.getString("coinPair") ?: "",
        pairDetailModel = pairVm,
        masterVm = masterVm,
        viewModel = tradeVm,
        handleNav = { action -> action.handle(appState) }
    )
}

fun DetailDestination(
    masterVm: FutureMasterViewModel, pairVm: FPairVM, appState: AppNavigator, transactionVm: TransactionHistoryViewModel
): PairDestination = {
    val walletVm: FWalletViewModel = koinViewModel()
    FPairDetailScreen(
        pairId = it.arguments?.getString("coinPair") ?: "",
        pairVm = pairVm,
        masterVm = masterVm,
        transactionVm = transactionVm,
        walletVM = walletVm,
        handleNav = { action -> action.handle(appState) }
    )
}

fun WalletDestination(masterVm: FutureMasterViewModel, pairVm: FPairVM, appState: AppNavigator): PairDestination = {
    val walletVm: FWalletViewModel = koinViewModel()
    FWalletScreen(
        walletVm = walletVm,
        pairVm = pairVm,
        handleNav = { action -> action.handle(appState) },
        masterVm = masterVm
    )
}

fun TransactionDestination(
    masterVm: FutureMasterViewModel, pairVm: FPairVM, appState: AppNavigator, transactionVm: TransactionHistoryViewModel
): PairDestination = {
    val walletVm: FWalletViewModel = koinViewModel()
    TransactionScreen(
        viewModel = transactionVm,
        masterVm = masterVm,
        pairVm = pairVm,
        walletVM = walletVm,
        onBackNav = appState::navigateUp
    )
}
