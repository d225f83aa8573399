/*
 * Builds the futures wallet screen from three state holders: WalletUiState for loaded data,
 * FMasterState for the user, login and KYC info, and WalletScreenState for scaffold, list and
 * sheet state. The scaffold body picks one of three views: a login prompt when signed out, a
 * currency label when fuser is null, and a pull-to-refresh list otherwise. An effect keyed on
 * transferState waits for each finished transfer, clears FundTransferSheetState, and then shows a
 * success or failure sheet through the main action. Overlay sheets after the scaffold read flags
 * from the screen and sheet state, and user actions leave through the callback parameters and
 * navigator references.
 */
package feature.future.wallet

import account.data.HistoryFilter
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import app.account.LoginPromptScreen
import app.banner.MessageType
import app.banner.ZPullToRefreshContainer
import app.banner.ZToolbar
import app.futures.enums.TransferType
import app.icon.Icon
import app.nav.NavAction
import app.selection.showToggleSheet
import app.transactions.ui.ShowTransferSheet
import app.transactions.ui.showFilters
import app.ui.animation.Scaffold
import app.verification.VerificationBottomSheet
import app.wallet.transfer.FundTransferSheet
import app.wallet.transfer.FundTransferSheetState
import feature.future.FMasterState
import feature.future.FutureStateFlows
import ui2.Result
import ui2.Marker
import ui2.orZeroDouble

@Composable
fun FWalletContainer(
    uiState: WalletUiState,
    userState: FMasterState,
    screenState: WalletScreenState,
    fundTransferSheetState: FundTransferSheetState,
    handleNav: (NavAction) -> Unit,
    onVisibilityToggle: (Boolean) -> Unit,
    onRetry: () -> Unit,
    onTransferFund: (TransferType, Double) -> Unit,
    onApply: (HistoryFilter) -> Unit,
    modifier: Modifier = Modifier,
) {

    // appState comes from the kycFlow composition local; its navigator feeds every navigation
    // reference below, and its main action shows the transfer result sheets.
    val appState = FutureStateFlows.kycFlow.current
    val keyboardController = LocalSoftwareKeyboardController.current

    val scaffoldState = screenState.scaffoldState
    val fundTransferMode = fundTransferSheetState.getMode()
    val listState = screenState.listState
    val navigator = appState.oldAppNavigation
    val user = userState.userInfo
    val kycInfo = userState.kycInfo
    val kycSheetState = screenState.kycSheetState

    // Re-apply the UI state to the transfer sheet when the transfer mode changes
    LaunchedEffect(fundTransferMode) {
        fundTransferSheetState.applyUiState(uiState)
    }

    // Handle transfer state transitions with fund transfer sheet state management
    LaunchedEffect(uiState.transferState) {
        // Loading and Idle are skipped, so only a finished result acts; any other Result, whether
        // Success or not, closes and clears the sheet.
        when (val transferState = uiState.transferState) {
            Result.Loading, Result.Idle -> {
                // Do nothing for loading or idle states
            }

            else -> {
                // The amount is read here because the reset below clears it, so the success text
                // can still quote what was entered, for example "250" even though the field is ""
                // by then.
                val previousAmount = fundTransferSheetState.amount.value
                // So is the mode, before the reset below sets it back to deposit.
                val transferMode = fundTransferSheetState.getMode()
                // Reset the transfer sheet before reporting the result
                fundTransferSheetState.sheetVisible.value = false
                fundTransferSheetState.processing.value = false
                fundTransferSheetState.amount.value = ""
                fundTransferSheetState.setError(null)
                fundTransferSheetState.selectedPercentage.intValue = 0
                fundTransferSheetState.amountValid.value = false
                // Setting the mode back to DEPOSIT also changes the key of the first effect, so
                // uiState is applied to the sheet again after each result.
                fundTransferSheetState.mode.value = TransferType.DEPOSIT

                // Only Success gets amount-specific wording; every other finished Result falls
                // through to the generic failure sheet.
                if (transferState is Result.Success) {
                    appState.mainAction.showSheet(
                        message = screenState.context.getString(R.string.transfer_success),
                        sub = if (transferMode == TransferType.DEPOSIT) {
                            screenState.context.getString(
                                R.string.transfer_deposit_success,
                                previousAmount,
                                userState.currency
                            )
                        } else {
                            screenState.context.getString(
                                R.string.transfer_withdrawal_success,
                                previousAmount,
                                userState.currency
                            )
                        },
                        type = MessageType.Success,
                        isLong = true
                    )
                } else {
                    appState.mainAction.showSheet(
                        message = screenState.context.getString(R.string.transfer_failure),
                        sub = screenState.context.getString(R.string.transfer_failed_try_again),
                        type = MessageType.Error,
                        isLong = true
                    )
                }
            }
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            ZToolbar(
                title = stringResource(R.string.wallet_title),
                navigationIcon = Icon.Drawable(R.drawable.ic_back),
                actions = { WalletToolbar(userState, uiState, onVisibilityToggle)(this) },
                onNavigationClick = { handleNav(NavAction.Back) },
            )
        },
        bottomBar = {
            if (userState.isLoggedIn) {
                // The balance sheet appears only for signed-in users and stays hidden while
                // progressState is Marker.Loading, animating in once loading ends.
                AnimatedVisibility(visible = uiState.progressState !is Marker.Loading) {
                    BalanceSheetContent(userState, appState, screenState, uiState, fundTransferSheetState)(this)
                }
            }
        },
        floatingActionButton = {
            AnimatedVisibility(
                visible = derivedStateOf { listState.firstVisibleItemIndex > 0 }.value,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                ScrollToTopBar(screenState)
            }
        },
        state = scaffoldState,
    ) { innerPadding ->
        when {
            // Branch order matters: login is checked first, so fuser is only consulted for
            // signed-in users.
            !userState.isLoggedIn ->
                LoginPromptScreen(navigator::navigateToLogin, navigator::navigateToSignUp, Modifier.padding(innerPadding))

            // Without fuser no wallet list is built; only a currency label from the KYC flow's
            // user config is shown, with visibility taken from showAmount.
            userState.fuser == null -> {
                CurrencyLabel(
                    currency = FutureStateFlows.kycFlow.current.userConfig.currency,
                    modifier = Modifier.padding(innerPadding),
                    visible = uiState.showAmount
                )
            }

            else -> {
                // Unlike the other two branches, only the top inner padding is applied here.
                ZPullToRefreshContainer(
                    onRetry,
                    Modifier.padding(top = innerPadding.calculateTopPadding()),
                    enabled = true
                ) {
                    PullToRefreshContainer(screenState, uiState, onRetry)(this)
                }
            }
        }
    }

    screenState.selectedWallet.value?.let { statementData ->
        ShowTransferSheet(
            isVisible = screenState.isLoading.value,
            showCopyButton = statementData.status.equals("SUCCESS", ignoreCase = true),
            isHighlighted = statementData.isDeposit,
            referenceNo = statementData.transactionId,
            amount = statementData.amount.toDoubleOrNull().orZeroDouble(),
            currency = FutureStateFlows.kycFlow.current.userConfig.currency,
            onDismiss = screenState::onDismissStatement,
        )
    }
    val balance = uiState.balance
    // A null balance makes both values null before orZeroDouble is applied.
    val availableBalance = balance?.availableBalance.orZeroDouble()
    val lockedBalance = balance?.lockedBalance.orZeroDouble()
    // enabled is false while transferState is Loading, which blocks a second submit until the
    // effect above receives the outcome.
    FundTransferSheet(
        state = fundTransferSheetState,
        balance = uiState.fiatBalance,
        amountValue = availableBalance,
        rate = lockedBalance,
        navigateToDeposit = navigator::navigateToDeposit,
        onTransferClick = remember(onTransferFund, fundTransferSheetState, keyboardController) {
            {
                // The keyboard controller may be null, hence the safe call. Mode and amount are
                // read at click time rather than when the remembered lambda is built, so they
                // reflect the latest input.
                keyboardController?.hide()
                onTransferFund(fundTransferSheetState.getMode(), fundTransferSheetState.amount.value.toDouble())
            }
        },
        enabled = uiState.transferState !is Result.Loading,
    )
    // The verification sheet receives the user and KYC info plus one navigator target for each
    // follow-up action; kycSheetState holds whether it is open.
    VerificationBottomSheet(
        user,
        kycInfo,
        kycSheetState,
        navigator::navigateToKyc,
        navigator::navigateToVerifyEmail,
        navigator::navigateToAddBank,
        navigator::navigateToRaiseTicket,
        navigator::navigateToKycDetail
    )

    // Chosen history filters are passed to onApply. The toggle sheet's visibility lives in
    // screenState and is cleared through hideLoadingSheet.
    showFilters(screenState, onApply, userState)
    showToggleSheet(
        visible = screenState.isLoadingSheetVisible,
        onDismiss = screenState::hideLoadingSheet
    )
}
