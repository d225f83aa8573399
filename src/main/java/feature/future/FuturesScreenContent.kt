/*
 * Composes the futures screen: a scaffold holding the pair content, then a dialog, a coach-mark
 * sheet, the create-user sheet, the pair picker and, while offline, a no-internet sheet. Each
 * overlay's visibility is read from FutureMainContainerState or FMasterState on every composition.
 * Callbacks are built inside remember with their receivers as keys, so recomposition reuses the
 * same instances until a receiver changes.
 */
package feature.future

import app.crypto.ui.ActionLambda
import app.setup.AnalyticsPublisher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import coachmarksheet.DispatchAction
import calsaren.ItemsBottomSheet
import com.ralrevik.feature.future.listing.FPairVM
import components.NoInternetBottomSheet
import app.socket.flow.DispatchAction as TrackedAction
import app.future.sheets.CreateUserFlowSheet
import dialog.FuturesDialog
import transactions.TransactionHistoryViewModel
import app.network.ItemDoneLambda
import lambdas.StaticContent
import future.listing.flow.PairPicker
import api2.DeferredActionRunner
import app.ui.animation.Scaffold
import future.network.SwitchLambda

@Composable
fun FuturesScreenContent(
    modifier: Modifier,
    pickerState: FutureMainContainerState,
    viewModel: FutureMasterViewModel,
    analyticsPublisher: AnalyticsPublisher,
    pairVM: FPairVM,
    stateHolder: State<FMasterState>,
    pairPickerState: TransactionHistoryViewModel,
) {
    Scaffold(
        modifier = modifier,
        state = pickerState.scaffoldState,
        content = { paddingValues ->
            FuturesContainerContent(stateHolder, viewModel, pairVM, pairPickerState, paddingValues)
        },
    )
    // Rebuilt only when viewModel or pickerState is a different instance; the same keying applies
    // to the other remembered callbacks below.
    val dialogAction = remember(viewModel, pickerState) { ActionLambda(2, viewModel, pickerState) }
    FuturesDialog(pickerState.coachMarksVisibleState.value, dialogAction, content = StaticContent(9))
    val coachMarks = stateHolder.value.coachMarkData
    val coachMarkAction = remember(viewModel, pickerState) { DispatchAction(4, viewModel, pickerState) }
    val coachMarkDeferredAction = remember(viewModel, pickerState) { DeferredActionRunner(4, viewModel, pickerState) }
    // Only the runner is remembered; the lambda that calls it is created anew on each composition.
    ItemsBottomSheet(coachMarks, coachMarkAction, { coachMarkDeferredAction() }, pickerState.coachMarkSheet)
    // The create-user sheet is enabled by hasPendingActions and shown by coachMarkOverlayVisible.
    val createUserFlowEnabled = pickerState.hasPendingActions
    val showCreateUserSheet = pickerState.coachMarkOverlayVisible.value
    val createUserAction = remember(viewModel) { CreateFutureUserAction(viewModel) }
    // Written on every composition, but remember keeps it the same instance while viewModel is
    // unchanged, so the stored callback stays stable.
    pickerState.createFutureUserAction = createUserAction
    // The cast lets the tracked action be passed where a plain no-argument callback is expected.
    val trackedAction = remember(pickerState, analyticsPublisher) { TrackedAction(6, pickerState, analyticsPublisher) as () -> Unit }
    val itemDoneAction = remember(viewModel, pickerState) { ItemDoneLambda(5, viewModel, pickerState) }
    CreateUserFlowSheet(
        showCreateUserSheet,
        createUserFlowEnabled,
        createUserAction,
        trackedAction,
        pickerState.navigateToFuturesAction,
        pickerState.onTransferFundAction,
        stateHolder.value.isOnline,
        itemDoneAction,
        stateHolder.value.createFUserProgress,
    )
    // The pair picker's visibility comes from noInternetVisible, the same flag
    // HidePairPickerAction clears to dismiss it.
    val pairPickerVisible = pickerState.noInternetVisible.value
    val hidePairPicker = remember(pickerState) { HidePairPickerAction(pickerState) }
    val pairSelectAction = remember(pickerState) { SwitchLambda(pickerState, 5) as (String) -> Unit }
    PairPicker(pairVM, pairPickerVisible, pairSelectAction, hidePairPicker)
    // Shown only while FMasterState reports offline; the same isOnline value is also passed to the
    // create-user sheet.
    if (!stateHolder.value.isOnline) NoInternetBottomSheet(pickerState.noInternetSheet)
}
