/*
 * Composable that passes every parameter unchanged, by name, to BuySellScreenContent and adds no
 * logic or state of its own.
 */
package app.buysell

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.futures.ui.BuySellSheetState
import app.setup.AnalyticsPublisher

/**
 * Navigation arrives as separate lambdas. navigateToList and navigateToDetail take a Boolean,
 * onAmountChange takes a Double, and onBuySellPack takes an amount plus a flag, which matches
 * BuySellSubmitAction's (Double, Boolean) invoke.
 */
@Composable
fun CryptoPackScreenContent(
    packName: String,
    uiState: BuySellUiState,
    transactionState: TransactionState,
    onNavigateUp: () -> Unit,
    navigateToLogin: () -> Unit,
    navigateToSignUp: () -> Unit,
    navigateToAddBank: () -> Unit,
    navigateToDeposit: () -> Unit,
    navigateToKyc: () -> Unit,
    navigateToKycDetail: () -> Unit,
    navigateToRaiseTicket: () -> Unit,
    navigateToList: (Boolean) -> Unit,
    navigateToDetail: (Boolean) -> Unit,
    navigateToFees: () -> Unit,
    onAmountChange: (Double) -> Unit,
    onViewFeeClick: () -> Unit,
    onRetry: () -> Unit,
    relaunch: () -> Unit,
    onBuySellPack: (Double, Boolean) -> Unit,
    modifier: Modifier,
    screenState: BuySellScreenState,
    pageInfo: BuySellSheetState,
    dataState: AnalyticsPublisher
) {
    // Every argument is named, so same-typed lambdas such as navigateToKyc and navigateToKycDetail
    // cannot be swapped by position. A new parameter on BuySellScreenContent needs a matching
    // parameter here unless it has a default.
    BuySellScreenContent(
        packName = packName, uiState = uiState, transactionState = transactionState,
        onNavigateUp = onNavigateUp, navigateToLogin = navigateToLogin,
        navigateToSignUp = navigateToSignUp, navigateToAddBank = navigateToAddBank,
        navigateToDeposit = navigateToDeposit, navigateToKyc = navigateToKyc,
        navigateToKycDetail = navigateToKycDetail, navigateToRaiseTicket = navigateToRaiseTicket,
        navigateToList = navigateToList, navigateToDetail = navigateToDetail,
        navigateToFees = navigateToFees, onAmountChange = onAmountChange,
        onViewFeeClick = onViewFeeClick, onRetry = onRetry,
        relaunch = relaunch, onBuySellPack = onBuySellPack,
        modifier = modifier, screenState = screenState, pageInfo = pageInfo, dataState = dataState
    )
}
