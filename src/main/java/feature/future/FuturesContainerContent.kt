/*
 * Hosts the pair screen and starts a navigation check whenever the downtime flag changes value.
 */
package feature.future

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.ralrevik.feature.future.listing.FPairVM
import transactions.TransactionHistoryViewModel
import app.nav.PairScreen

@Composable
fun FuturesContainerContent(
    stateHolder: State<FMasterState>,
    viewModel: FutureMasterViewModel,
    pairVM: FPairVM,
    pairPickerState: TransactionHistoryViewModel,
    paddingValues: PaddingValues,
) {
    // The navigator is taken from the current value of the kycFlow local, not from the parameters.
    val appNavigator = FutureStateFlows.kycFlow.current.futureAppNavigation
    val isDowntime = stateHolder.value.isDowntime
    // Keyed on isDowntime, so the effect restarts on each change; because the coroutine rereads
    // the state, a change back to false navigates nowhere.
    LaunchedEffect(isDowntime) {
        DowntimeNavigationCoroutine(appNavigator, stateHolder).navigateIfDowntime()
    }
    PairScreen(viewModel, pairVM, pairPickerState, appNavigator)
}
