/*
 * Holds the futures container's UI state and implements FutureMainAction by flipping Compose
 * visibility flags, showing or hiding bottom sheets on the given scope, and forwarding messages to
 * the scaffold snackbar. The transfer, navigation and create-user lambdas start as no-ops and do
 * nothing until a caller assigns or binds them. Sheet calls are launched, so they return before
 * the sheet animation finishes.
 */
package feature.future

import androidx.compose.runtime.mutableStateOf
import app.banner.MessageType
import app.ui.animation.ScaffoldState
import androidx.compose.material3.SheetState
import feature.future.wallet.NavigateUpAction
import feature.future.wallet.ShowSheetAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FutureMainContainerState(
    private val scope: CoroutineScope,
    val scaffoldState: ScaffoldState,
    val coachMarkSheet: SheetState,
    val noInternetSheet: SheetState
) : FutureMainAction {

    /**
     * Set to true by bindActions and back to false by showCoachOverlay; both calls leave the coach
     * overlay visible.
     */
    internal var hasPendingActions = false
    var onTransferFundAction: () -> Unit = {}
    var navigateToFuturesAction: () -> Unit = { }
    /** Set by the futures screen to its create-user action; createFutureUser runs it. */
    var createFutureUserAction: () -> Unit = {}

    val coachMarksVisibleState = mutableStateOf(false)
    val coachMarkOverlayVisible = mutableStateOf(false)

    var selectListener: ((String) -> Unit) = {}
    var internetReady = true
    val noInternetVisible = mutableStateOf(false)

    /**
     * Replaces any earlier listener, so only the most recent onSelect is kept.
     */
    override fun setOnSelect(onSelect: (String) -> Unit) {
        selectListener = onSelect
        noInternetVisible.value = true
    }

    override fun showCoachOverlay() {
        hasPendingActions = false
        coachMarkOverlayVisible.value = true
    }

    override fun showCoachMarks() {
        scope.launch {
            coachMarkSheet.show()
        }
    }

    fun hideCoachMarks() {
        scope.launch {
            coachMarkSheet.hide()
        }
    }

    fun toggleNoInternetSheet(show: Boolean) {
        scope.launch {
            if (show) noInternetSheet.show() else noInternetSheet.hide()
        }
    }

    /**
     * The parameter named scope shadows the class's coroutine scope here and is the callback: it
     * runs at once when internetReady is true, otherwise the no-internet sheet is shown.
     */
    override fun runWhenInternetReady(scope: () -> Unit) {
        if (internetReady) scope()
        else toggleNoInternetSheet(true)
    }

    /**
     * Only title, desc and type reach the snackbar; isLong does not change what is shown.
     */
    override fun showSheet(title: String, desc: String, type: MessageType, isLong: Boolean) {
        scaffoldState.showSnackbar(title, desc, type)
    }

    override fun createFutureUser() = createFutureUserAction()

    /**
     * Wraps the bound actions in plain lambdas, so the stored fields can be called with no
     * arguments after this returns.
     */
    override fun bindActions(
        onTransferFund: ShowSheetAction,
        navigateToFutures: NavigateUpAction
    ) {
        hasPendingActions = true
        navigateToFuturesAction = {
            navigateToFutures()
        }
        onTransferFundAction = {
            onTransferFund()
        }
        coachMarkOverlayVisible.value = true
    }
}
