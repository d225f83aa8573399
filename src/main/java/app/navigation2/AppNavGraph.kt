package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.buysell.BuySellScreen
import app.cyravio.listing.CryptoPackScreen
import app.history.OverviewScreenWrapper
import app.history.ui.TransactionScreen
import app.setup.AnalyticsPublisher
import cyravio.detail.PackDetailScreen as PackDetailContent
import org.koin.androidx.compose.koinViewModel

typealias PackGraphContent = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

/**
 * The pack graph's destinations as composable() contents (DispatchLambda kind 0; navigation.AppNavHost
 * builds its graph from the first four), plus "allTransactions", the pack transaction history.
 */
object AppNavGraph {
    fun MyPacksScreen(appState: CryptoPackNavigator, analytics: AnalyticsPublisher, userParams: Map<String, Any?>): PackGraphContent = { entry ->
        CryptoPackScreen(
            viewModel = koinViewModel(),
            mainNav = appState.mainNav,
            navigateToPackDetail = NavigationAction(1, appState),
            navigateToOrder = { appState.navigateToOverview(it.id, it.packName) },
            navigateToTransactions = NavigateToTransactionReference(appState),
            showMyPacks = entry.arguments?.getBoolean("showMyPacks") ?: false,
        )
    }

    fun ItemDetailScreen(appState: CryptoPackNavigator, analytics: AnalyticsPublisher, userParams: Map<String, Any?>): PackGraphContent = { entry ->
        val id = entry.arguments?.getLong("id") ?: -1L
        val name = entry.arguments?.getString("packName") ?: ""
        PackDetailContent(
            packId = id,
            packName = name,
            navigateToBuy = { MultiCaseScreenAction(analytics, appState, id, name, userParams, 0)() },
            navigateToSell = { CryptoPackOrderAction(analytics, appState, id, name, userParams)() },
            navigateToOrderDetail = { appState.navigateToOverview(id, name) },
            navigateBack = PopUpReference(appState),
            viewModel = koinViewModel(),
        )
    }

    fun PackDetailScreen(appState: CryptoPackNavigator, analytics: AnalyticsPublisher, userParams: Map<String, Any?>): PackGraphContent = { entry ->
        val id = entry.arguments?.getLong("id") ?: -1L
        val name = entry.arguments?.getString("packName") ?: ""
        OverviewScreenWrapper(
            packId = id,
            packName = name,
            viewModel = koinViewModel(),
            onBuyPack = { CryptoPackActionRunnable(analytics, appState, id, name, userParams, 0)() },
            onSellPack = { CryptoPackOrderAction(analytics, appState, id, name, userParams)() },
            onContactUs = NavigateToContactUsReference(appState),
            onNavigateUp = PopUpReference(appState),
        )
    }

    fun PurchaseScreen(appState: CryptoPackNavigator, analytics: AnalyticsPublisher, userParams: Map<String, Any?>): PackGraphContent = { entry ->
        val id = entry.arguments?.getLong("id") ?: -1L
        BuySellScreen(
            packId = id,
            packName = entry.arguments?.getString("packName") ?: "",
            isBuy = entry.arguments?.getBoolean("isBuy") ?: true,
            mainNav = appState.mainNav,
            navigateUp = PopUpReference(appState),
            navigateToList = appState::navigateToListing,
            navigateToPackDetail = NavigationAction(1, appState),
            onBuyAgain = { appState.navigateToPack(id, entry.arguments?.getString("packName") ?: "") },
            viewModel = koinViewModel(),
        )
    }

    /** "allTransactions": the pack transaction history; back pops it, the empty state opens the listing. */
    fun SettingsScreen(appState: CryptoPackNavigator): PackGraphContent = {
        TransactionScreen(
            onNavigateUp = PopUpReference(appState),
            onContactUs = NavigateToContactUsReference(appState),
            navigateToAllPacks = { appState.navigateToListing(false) },
            viewModel = koinViewModel(),
        )
    }
}
