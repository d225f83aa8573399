/*
 * Three callbacks for the pair-detail screen. The first installs the pair-select action on the app
 * state. The second reconnects the public socket and reloads setup and history data. The third
 * opens one of two bottom sheets depending on the chart session.
 */
package buysell2

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import app.kyc.ui2.ChartUiState
import com.ralrevik.feature.future.listing.FPairVM
import feature.future.FMasterState
import feature.future.FutureState
import feature.future.FutureMasterViewModel
import future.network.SwitchLambda2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SheetState
import transactions.TransactionHistoryViewModel

class AppStateActionLambda(
        private val appState: FutureState,
        private val focusManager: FocusManager,
        private val orderInputState: BuySellScreenState,
        private val pairDetailModel: FPairVM
) : () -> Unit {

    override fun invoke() {
        // Each call registers a new SwitchLambda2 as the pair-select action, built from the focus and
        // input holders given here.
        appState.mainAction.setOnSelect(SwitchLambda2(2, focusManager, orderInputState, pairDetailModel))
    }

}

class PairDetailActionLambda(
        private val userState: State<FMasterState>,
        private val masterVm: FutureMasterViewModel,
        private val pairVm: FPairVM,
        private val transactionVm: TransactionHistoryViewModel
) : () -> Unit {

    override fun invoke() {
        // The socket is reconnected and setup is launched on every call. Transaction history is
        // loaded only when a user is present, with false passed.
        pairVm.reconnectPublicSocket()
        masterVm.launchSetup()
        if (userState.value.fuser != null) {
            transactionVm.loadData(false)
        }
    }

}

class ChartEffectLaunchLambda(
        private val scope: CoroutineScope,
        private val uiState: ChartUiState,
        private val firstState: SheetState,
        private val secondState: SheetState
) : () -> Unit {

    override fun invoke() {
        // show() suspends, so it runs in the given scope. An active session opens the first sheet,
        // and any other state opens the second.
        scope.launch {
            if (uiState.isActiveSession) firstState.show() else secondState.show()
        }
    }

}
