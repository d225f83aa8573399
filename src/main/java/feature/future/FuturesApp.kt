/*
 * Hosts the root composable of the futures feature. It gets three view models from Koin and builds
 * one shared container state holding a coroutine scope, a scaffold state and two modal bottom
 * sheets. Keyed LaunchedEffect blocks react to fields of the master view model's filter state:
 * they handle deeplink navigation, coach marks, connectivity, transaction reloads and socket
 * enabling. The content is wrapped in the theme and in a composition local that carries the
 * navigator, analytics, config, state and shimmer state, and is then drawn by
 * FuturesScreenContent.
 */
package feature.future

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.rememberNavController
import app.log.Logger2
import app.nav.AppNavigator
import app.setup.AnalyticsPublisher
import app.theme.ThemeDefaults
import app.theme.ThemeMode
import app.ui.animation.observeLifecycle
import app.ui.animation.rememberScaffoldState
import com.ralrevik.feature.future.listing.FPairVM
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import transactions.OnMessageCoroutine
import transactions.TransactionHistoryViewModel
import ui.shimmer.rememberShimmerState
import ui2.ReportListener
import ui2.UserConfig

/**
 * The default arguments are evaluated at the call site during composition, so the Koin lookups and
 * the remember calls inside the run block take part in that composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FutureMainContainer(
    uiTheme: ThemeMode,
    oldAppNavigation: ReportListener,
    analyticsPublisher: AnalyticsPublisher,
    userConfig: UserConfig,
    modifier: Modifier = Modifier,

    masterViewModel: FutureMasterViewModel = koinViewModel(),
    pairVM: FPairVM = koinViewModel(),
    transactionVM: TransactionHistoryViewModel = koinViewModel(),
    state: FutureMainContainerState = run {
        val coroutineScope = rememberCoroutineScope()
        val scaffoldState = rememberScaffoldState()
        // With skipPartiallyExpanded set, each sheet is either hidden or fully expanded, never
        // half open.
        val noInternetSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val bottomSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // The container state object is reused across recompositions for as long as these keys
        // stay the same.
        remember(coroutineScope, scaffoldState, noInternetSheet) {
            FutureMainContainerState(coroutineScope, scaffoldState, noInternetSheet, bottomSheet)
        }
    },
    deeplinkData: String
) {

    val navController = rememberNavController()
    val navigator = remember(navController) { AppNavigator(navController, oldAppNavigation) }
    // The State object is kept so it can be passed down whole, and masterState reads its current
    // value through delegation.
    val masterStateHolder = masterViewModel.filterState.collectAsState()
    val masterState by masterStateHolder

    pairVM.observeLifecycle(
        lifecycle = LocalLifecycleOwner.current.lifecycle,
    )
    // This effect restarts whenever deeplinkData changes, and an empty string skips navigation.
    // Exceptions from navigate, such as a route missing from the graph, are caught and printed
    // instead of crashing composition.
    LaunchedEffect(deeplinkData) {
        if (deeplinkData.isNotEmpty()) {

            Logger2.forest.debug("Deeplink detected : $deeplinkData")
            try {
                navigator.navController.navigate(deeplinkData)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
    // After the 150 ms delay, masterState is read again, so it gives the latest value. If
    // isWarningServed changes during the delay, the effect is cancelled and restarted.
    LaunchedEffect(masterState.isWarningServed) {
        delay(150.milliseconds)
        if (!masterState.isWarningServed) {
            if (masterState.isLoggedIn) {
                state.coachMarksVisibleState.value = true
            } else {
                masterViewModel.resetFilters()
            }
        }
    }

    // Coach marks are shown only when they are not already visible, autoCoachMark is true and the
    // warning has been served.
    LaunchedEffect(
        masterState.autoCoachMark,
        state.coachMarksVisibleState.value,
        masterState.isWarningServed
    ) {
        if (!state.coachMarksVisibleState.value) {
            if (masterState.autoCoachMark && masterState.isWarningServed) {
                state.showCoachMarks()
            }
        }
    }

    // internetReady mirrors connectivity, and the no-internet sheet is closed once the connection
    // returns while it is visible.
    LaunchedEffect(masterState.isOnline) {
        state.internetReady = masterState.isOnline
        if (masterState.isOnline && state.noInternetSheet.isVisible) {
            state.toggleNoInternetSheet(false)
        }
    }

    // Only a non-null fuser forces a reload from the network. A change to null does nothing here.
    LaunchedEffect(masterState.fuser) {
        if (masterState.fuser != null) {
            transactionVM.loadData(forceNetwork = true)
        }
    }

    LaunchedEffect(masterState.isOnline) {
        if (masterState.isOnline) {
            state.noInternetSheet.show()
        } else {
            state.noInternetSheet.hide()
        }
    }
    // The user socket stays enabled exactly while a fuser is present.
    LaunchedEffect(masterState.fuser) {
        pairVM.userSocketEnabled = masterState.fuser != null
    }

    // This is keyed on the view model instance. The collector runs in viewModelScope on
    // Dispatchers.Default, so it is tied to the view model rather than to this effect, and each
    // message it receives opens the sheet through showSheet.
    LaunchedEffect(transactionVM) {
        transactionVM.viewModelScope.launch(Dispatchers.Default) {
            OnMessageCoroutine(transactionVM) { title, subtitle, type ->
                state.showSheet(
                    title,
                    subtitle,
                    type,
                    true
                )
            }.invoke()
        }
    }


    ThemeDefaults.ThemedContent(uiTheme) {

        val shimmerState = rememberShimmerState()

        // Descendants read this FutureState bundle through kycFlow. A new bundle is built each
        // time this lambda recomposes.
        CompositionLocalProvider(
            FutureStateFlows.kycFlow provides FutureState(
                oldAppNavigation,
                navigator,
                analyticsPublisher,
                userConfig,
                state,
                shimmerState
            )
        ) {
            FuturesScreenContent(
                modifier = modifier,
                pickerState = state,
                viewModel = masterViewModel,
                analyticsPublisher = analyticsPublisher,
                pairVM = pairVM,
                stateHolder = masterStateHolder,
                pairPickerState = transactionVM,
            )

        }


    }
}

/**
 * Falls back to UserConfig.DEFAULT and to the container's default view models and state.
 */
@Composable
fun FutureMainEntry(
    uiTheme: ThemeMode,
    oldAppNavigation: ReportListener,
    analyticsPublisher: AnalyticsPublisher,
    userConfig: UserConfig = UserConfig.DEFAULT,
    deeplinkData: String
) {

    FutureMainContainer(
        uiTheme = uiTheme,
        oldAppNavigation = oldAppNavigation,
        analyticsPublisher = analyticsPublisher,
        userConfig = userConfig,
        deeplinkData = deeplinkData,

        )
}
