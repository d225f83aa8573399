package feature.future

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.ralrevik.feature.future.listing.FPairVM
import transactions.TransactionHistoryViewModel
import app.nav.PairNavGraph

@Composable
fun FuturesContainerContent(
    stateHolder: State<FMasterState>,
    viewModel: FutureMasterViewModel,
    pairVM: FPairVM,
    pairPickerState: TransactionHistoryViewModel,
    paddingValues: PaddingValues,
) {
    val appNavigator = LocalFilterSheetState.current.navigator
    // Reading the state here recomposes this function when it changes, so the effect below
    // restarts whenever isDowntime flips; it navigates only for true.
    val isDowntime = unwrapState(stateHolder).isDowntime
    LaunchedEffect(isDowntime) {
        DowntimeNavigationCoroutine(appNavigator, stateHolder).navigateIfDowntime()
    }
    PairNavGraph.PairScreen(viewModel, pairVM, pairPickerState, appNavigator)
}
