/*
 * Shows the buy or sell screen for one pack. BuySellScreen loads the pack into the view model once
 * per packId, collects its two state flows and passes them, with navigation callbacks, to
 * BuySellScreenContent. The content composable builds the scaffold, debounces amount edits into
 * quote requests, keeps the screen's currency in step with the loaded info, and overlays the pack
 * details sheet and the transaction sheet. Buy or sell mode reaches descendants through
 * composition locals, so children read it from LocalBuySellMode rather than from parameters.
 */
package app.buysell

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.ToolbarComposables
import app.synenia.CryptoPackUiData
import ui2.MainNavigationDelegate
import ui2.Marker
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import numbers.orZero
import app.cyravio.buy.ProcessTransactionSheet
import app.futures.ui.BuySellSheetState
import app.futures.ui.PackDetailsSheet
import app.icon.AppIcons
import app.icon.Icon
import app.kyc.module.PriorityLevel
import ve.packs.ui.PackCompositionLocals
import app.setup.AnalyticsPublisher
import ui.needScrollToTop
import app.ui.loader.LoadingContainer
import kotlinx.coroutines.delay

/**
 * Connects the view model to the content. Buy-again resets the transaction for the same packId
 * before calling the caller's callback, and submit adds this screen's isBuy to the amount and max
 * flag.
 */
@Composable
fun BuySellScreen(
    packId: Long,
    packName: String,
    isBuy: Boolean,
    mainNav: MainNavigationDelegate,
    navigateUp: () -> Unit,
    navigateToList: (Boolean) -> Unit,
    navigateToPackDetail: (CryptoPackUiData) -> Unit,
    onBuyAgain: () -> Unit,
    viewModel: BuySellViewModel,
    modifier: Modifier = Modifier,
    state: BuySellScreenState = rememberBuySellScreenState(isBuy = isBuy),
) {
    // Falls back to an empty map when no theme is provided, so the view model always receives a
    // non-null map.
    val userProperties = PackCompositionLocals.uiThemeLocal.current?.commonUserProperties ?: emptyMap()

    // The effect restarts only when packId changes, so a different isBuy with the same packId does
    // not call setInfo again.
    LaunchedEffect(packId) {
        // -1 means no pack was selected
        if (packId != -1L) {
            viewModel.setInfo(packId, isBuy)
            // The properties are read when the effect starts; later changes to the theme local are
            // not pushed to the view model.
            viewModel.analyticsParams = userProperties
        }
    }

    // The content reads LocalBuySellMode to build its title.
    CompositionLocalProvider(LocalBuySellMode provides BuySellMode(isBuy), BuySellStoreHolder.store provides BuySellConfig(isBuy)) {
        // Collection pauses while the lifecycle is below STARTED and resumes with the latest
        // value.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
        val transactionState = viewModel.cryptopackState.collectAsStateWithLifecycle().value
        BuySellScreenContent(
            packName = packName,
            uiState = uiState,
            transactionState = transactionState,
            onNavigateUp = navigateUp,
            navigateToKyc = mainNav::navigateToKyc,
            navigateToKycDetail = mainNav::navigateToKycDetail,
            navigateToRaiseTicket = mainNav::navigateToRaiseTicket,
            navigateToLogin = mainNav::navigateToLogin,
            navigateToSignUp = mainNav::navigateToSignUp,
            navigateToAddBank = mainNav::navigateToAddBank,
            navigateToDeposit = mainNav::navigateToDeposit,
            navigateToList = navigateToList,
            navigateToPackDetail = navigateToPackDetail,
            onRetry = viewModel::retry,
            onAmountChange = { viewModel.onAmountChange(it) },
            onRefresh = viewModel::refresh,
            navigateToFees = mainNav::navigateToFeesTds,
            onBuyAgain = {
                viewModel.resetTransaction(packId)
                onBuyAgain()
            },
            onSubmit = { amount, isMax -> viewModel.placeOrder(amount, isMax, isBuy) },
            modifier = modifier,
            state = state,
        )
    }
}

/**
 * When the caller passes no sheetState, a default holder is created that is shared by the bottom
 * bar, the body and the pack details sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BuySellScreenContent(
    packName: String,
    uiState: BuySellUiState,
    transactionState: TransactionState,
    onNavigateUp: () -> Unit,
    navigateToKyc: () -> Unit,
    navigateToKycDetail: () -> Unit,
    navigateToRaiseTicket: () -> Unit,
    navigateToFees: () -> Unit,
    navigateToLogin: () -> Unit,
    navigateToSignUp: () -> Unit,
    navigateToAddBank: () -> Unit,
    navigateToList: (Boolean) -> Unit,
    navigateToPackDetail: (CryptoPackUiData) -> Unit,
    navigateToDeposit: () -> Unit,
    onAmountChange: (Double) -> Unit,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    onBuyAgain: () -> Unit,
    onSubmit: (Double, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    state: BuySellScreenState,
    sheetState: BuySellSheetState = run {
        // Each sheet skips the partially expanded state, so it is either fully shown or hidden.
        val firstSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val secondSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val thirdSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val fourthSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        // Keyed on all five values, so a new holder is built only when one of them changes
        // identity.
        remember(firstSheet, secondSheet, thirdSheet, fourthSheet, scope) {
            BuySellSheetState(firstSheet, secondSheet, thirdSheet, fourthSheet, scope)
        }
    },
    analyticsPublisher: AnalyticsPublisher? = PackCompositionLocals.analyticsLocal.current,
) {
    // Chooses one of two string resources by mode and appends the pack name to it.
    val title = if (LocalBuySellMode.current.isBuy) {
        "${stringResource(2131951828)} $packName"
    } else {
        "${stringResource(2131951921)} $packName"
    }

    // Debounce amount edits before asking for a new quote
    LaunchedEffect(state.amountInput.value) {
        // Each change of the input cancels the running effect, so only a value left alone for 500
        // ms reaches onAmountChange. For example, typing "1", "12" and then "120" within that
        // window sends only 120.0.
        delay(500L)
        // An empty or unparsable amount is sent as 0.0.
        onAmountChange(state.getAmount().toDoubleOrNull().orZero())
    }

    LaunchedEffect(uiState.basicInfo) {
        // Before basicInfo loads, the currency is set to an empty string.
        state.updateCurrency(uiState.basicInfo?.quoteCurrency ?: "")
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            ToolbarComposables.showToolbar(
                title = title,
                onBackPress = onNavigateUp,
                navigationIcon = Icon.Vector(AppIcons.back),
            )
        },
        bottomBar = {
            AnimatedVisibility(visible = uiState.progressState != Marker.Loading) {
                // The bottom bar is hidden while progressState is Loading and animates in once
                // loading ends.
                BuySellBottomBar(
                    uiState, state, navigateToLogin, navigateToRaiseTicket, navigateToAddBank,
                    navigateToSignUp, navigateToKyc, navigateToKycDetail, analyticsPublisher,
                    packName, sheetState, onRefresh
                )
            }
        },
        floatingActionButton = {
            AnimatedVisibility(
                visible = state.listState.needScrollToTop(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The button appears only when the list has scrolled far enough for
                // needScrollToTop to return true.
                ScrollToTopVisibilityContent(state)
            }
        },
        floatingActionButtonPosition = FabPosition.End,
    ) {
        // The Scaffold's inner padding keeps the body clear of the top and bottom bars.
        LoadingContainer(state.isLoading.value, Modifier.padding(it)) {
            BuySellContent(state, uiState, sheetState, onRetry, navigateToFees)
        }
    }

    // The details sheet is composed only after basicInfo arrives. Its confirm action submits the
    // current amount with the max flag set to true.
    uiState.basicInfo?.let { asset ->
        PackDetailsSheet(
            asset.packName,
            asset.quoteCurrency,
            !uiState.isRestrictedAccount,
            uiState.summary,
            uiState.coins,
            uiState.userInfo?.kycStatus ?: PriorityLevel.PriorityNone,
            sheetState,
            navigateToDeposit,
            navigateToRaiseTicket,
            { onSubmit(state.getAmount().toDoubleOrNull().orZero(), true) },
        )
    }

    // Always composed. The two list callbacks differ only in the flag passed to navigateToList,
    // true for one action and false for the other.
    ProcessTransactionSheet(
        transactionState,
        onBuyAgain,
        { navigateToList(true) },
        navigateToPackDetail,
        { navigateToList(false) },
        state.currency.value,
    )
}
