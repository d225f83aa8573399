/*
 * Builds the wallet's root UI. WalletMainContainer remembers navigation and sheet state and
 * navigates to each new non-empty deeplink. It then provides a WalletState through
 * LocalWalletState and renders MainContent inside a Scaffold.
 */
package wallet.master

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import app.log.Logger2
import app.navigation.MainContent
import app.navigation.AppState
import app.setup.AnalyticsPublisher
import app.theme.ThemeDefaults
import app.theme.ThemeMode
import app.ui.animation.Scaffold
import app.ui.animation.rememberScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import org.koin.androidx.compose.koinViewModel
import ui.shimmer.rememberShimmerState
import ui2.ReportListener
import ui2.UserConfig

/**
 * Public entry point that passes every argument through and leaves modifier, view model and sheet
 * action at their defaults.
 */
@Composable
fun WalletApp(
    uiTheme: ThemeMode,
    oldAppNavigation: ReportListener,
    analyticsPublisher: AnalyticsPublisher,
    userConfig: UserConfig = UserConfig.DEFAULT,
    deeplinkData: String
) {
    WalletMainContainer(
        uiTheme = uiTheme,
        oldAppNavigation = oldAppNavigation,
        analyticsPublisher = analyticsPublisher,
        userConfig = userConfig,
        deeplinkData = deeplinkData
    )
}

@Composable
internal fun WalletMainContainer(
    uiTheme: ThemeMode,
    oldAppNavigation: ReportListener,
    analyticsPublisher: AnalyticsPublisher,
    userConfig: UserConfig,
    modifier: Modifier = Modifier,
    deeplinkData: String,
    viewModel: WalletMasterVm = koinViewModel(),
    mainAction: WalletSheetsAction = run {
        val scope = rememberCoroutineScope()
        val scaffoldState = rememberScaffoldState()
        val coachMarkSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val noInternetSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Keyed on scope, scaffold state and coach-mark sheet, so the same WalletSheetsAction
        // survives recomposition until one of those keys changes.
        remember(scope, scaffoldState, coachMarkSheet) {
            WalletSheetsAction(scope, scaffoldState, coachMarkSheet, noInternetSheet)
        }
    }
) {
    val navController = rememberNavController()
    // Rebuilt only when the nav controller changes, so the deeplink effect and MainContent share
    // one AppState.
    val walletNavigationState =
        remember(navController) { AppState(navController, oldAppNavigation) }
    // Collection pauses while the lifecycle is below STARTED, and the latest value goes to
    // MainContent as uiMasterState.
    val filterState by viewModel.uiState.collectAsStateWithLifecycle()

    // Runs on first composition and again whenever deeplinkData changes, and an empty string skips
    // navigation.
    LaunchedEffect(deeplinkData) {
        if(deeplinkData.isNotEmpty()) {
            Logger2.log("Deeplink detected : $deeplinkData")

            // navigate throws when the string matches no destination, and the exception is printed
            // instead of crashing the composition.
            try {
                walletNavigationState.navController.navigate(deeplinkData)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }


    ThemeDefaults.ThemedContent(uiTheme) {
        val shimmerState = rememberShimmerState()

        // A new WalletState is built whenever this lambda recomposes, and because the local is
        // static, a changed value recomposes everything below that reads it.
        CompositionLocalProvider(
            LocalWalletState provides WalletState(
                oldAppNavigation,
                walletNavigationState,
                analyticsPublisher,
                userConfig,
                mainAction,
                shimmerState
            )
        ) {
            Scaffold(
                modifier = modifier,
                state = mainAction.scaffoldState
            ) {
                // Reads the AppState back from the local just provided, which is the same
                // walletNavigationState remembered above.
                MainContent(
                    LocalWalletState.current.walletNavigationState,
                    uiMasterState = filterState,
                    masterVm = viewModel
                )
            }
        }
    }
}
