/*
 * Shows the KYC verification detail screen. KYCDetailScreen is the stateful entry point: it starts
 * a load on the view model, collects its UI state and online status, and hands them to
 * KYCDetailContent. KYCDetailContent has no state of its own. It lays out the toolbar, the bottom
 * actions, the body and a retry bottom sheet. All of them share one SheetState and coroutine
 * scope, so any path can show or hide the sheet.
 */
package feature.kyc.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.home.AnimatedHomeContent
import app.kyc.module.PriorityLevel
import app.kyc.ui.KycToolbar
import app.kyc.ui.RetrySheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState

/**
 * The opt-in is needed because SheetState and rememberModalBottomSheetState are experimental
 * Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KYCDetailContent(
    state: KycDetailUiState,
    navigateUp: () -> Unit,
    navigateToBank: () -> Unit,
    navigateToDetail: () -> Unit,
    navigateToSupport: () -> Unit,
    navigateToJalteRel: () -> Unit,
    navigateToKyc: () -> Unit,
    onRetry: () -> Unit,
    showLoader: Boolean,
    modifier: Modifier = Modifier,
    shimmerState: ShimmerState = rememberShimmerState(),
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    scope: CoroutineScope = rememberCoroutineScope(),
) {

    // This effect is keyed on kycState, so it reruns only when that value changes. It redirects to
    // KYC each time the state becomes PriorityNone.
    LaunchedEffect(state.data?.kycState) {
       if (state.data?.kycState is PriorityLevel.PriorityNone)
           navigateToKyc()
    }

    // The remember keys keep the same lambda across recompositions until a dependency changes. The
    // hide call is launched without being awaited, so navigation starts while the sheet is still
    // animating closed.
    val onNavigate: () -> Unit = remember(scope, sheetState, navigateToJalteRel) {
        {
            scope.launch { sheetState.hide() }
            navigateToJalteRel()
        }
    }

    // This works like onNavigate but leads to the KYC flow. It is wired to the sheet's re-attempt
    // action.
    val onAction: () -> Unit = remember(scope, sheetState, navigateToKyc) {
        {
            scope.launch { sheetState.hide() }
            navigateToKyc()
        }
    }


    Scaffold(
        modifier = modifier,
        topBar = {
            KycToolbar(
                title = stringResource(R.string.kyc_verification),
                onBackNav = navigateUp,
                onActionButtonClick = navigateToSupport,
            )
        },
        bottomBar = {
            val navigateActions: () -> Unit = remember(state, scope, sheetState, navigateToJalteRel) {
                {
                    // While KYC is pending the sheet offers the choice instead of navigating directly
                    if (state.data?.kycState is PriorityLevel.PriorityNone) {
                        // show() is a suspend function, so it has to be launched in the scope
                        // rather than called from the click lambda.
                        scope.launch { sheetState.show() }
                    } else {
                        navigateToJalteRel()
                    }
                }
            }

            AnimatedHomeContent(
                state = state,
                navigateToDetail = navigateToDetail,
                navigateToBank = navigateToBank,
                navigateToJalteRel = navigateActions,
                navigateToSupport = navigateToSupport,
                navigateToKyc = navigateToKyc,
                navigateUp = navigateUp,
                shimmerState = shimmerState
            )
        },
        content = { padding ->
            PackDetailState(
                state = state,
                onRetry = onRetry,
                showLoader = showLoader,
                modifier = Modifier.padding(padding),
                shimmer = shimmerState
            )
        }
    )

    // The sheet sits outside the Scaffold and is drawn only while sheetState is visible. Both of
    // its actions close it before navigating.
    RetrySheet(
        sheetState = sheetState,
        onJalteRel = onNavigate,
        onReAttempt = onAction
    )
}

@Composable
fun KYCDetailScreen(
    viewModel: KycDetailViewModel,
    refresh: Boolean,
    navigateUp: () -> Unit,
    navigateToBank: () -> Unit,
    navigateToDetail: () -> Unit,
    navigateToSupport: () -> Unit,
    navigateToJalteRel: () -> Unit,
    navigateToKyc: () -> Unit,
    modifier: Modifier = Modifier,
){
    // Keying on Unit runs the load once when the screen enters composition. A later change to
    // refresh does not trigger another load.
    LaunchedEffect(Unit){ viewModel.loadData(refresh) }

    val state by viewModel.uiState.collectAsState()
    // When this is false, showLoader is passed as true.
    val isOnline by viewModel.isOnline().collectAsState()

    // Retry always asks for a forced reload, whatever value refresh had for the first load.
    KYCDetailContent(
        state = state,
        onRetry = { viewModel.loadData(true) },
        showLoader = !isOnline,
        navigateUp = navigateUp,
        navigateToBank = navigateToBank,
        navigateToDetail = navigateToDetail,
        navigateToSupport = navigateToSupport,
        navigateToJalteRel = navigateToJalteRel,
        navigateToKyc = navigateToKyc,
        modifier = modifier
    )
}
