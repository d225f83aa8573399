/*
 * Composable that passes the pack id, name, buy or sell direction, navigation callbacks, view
 * model and screen state to BuySellScreen, with screenState renamed to state.
 */
package app.buysell

import androidx.compose.runtime.Composable
import app.synenia.CryptoPackUiData
import androidx.compose.ui.Modifier
import ui2.MainNavigationDelegate

@Composable
fun PackScreenContent(
    packId: Long,
    packName: String,
    isBuy: Boolean,
    mainNav: MainNavigationDelegate,
    navigateUp: () -> Unit,
    navigateToList: (Boolean) -> Unit,
    navigateToPackDetail: (CryptoPackUiData) -> Unit,
    onBuyAgain: () -> Unit,
    viewModel: BuySellViewModel,
    modifier: Modifier,
    screenState: BuySellScreenState,
) {
    // All arguments are named, so BuySellScreen's parameter order does not matter, and
    // navigateToList and navigateToPackDetail cannot be mixed up.
    BuySellScreen(
        isBuy = isBuy,
        mainNav = mainNav,
        navigateUp = navigateUp,
        navigateToList = navigateToList,
        navigateToPackDetail = navigateToPackDetail,
        onBuyAgain = onBuyAgain,
        modifier = modifier,
        state = screenState,
        viewModel = viewModel,
        packId = packId,
        packName = packName
    )
}
