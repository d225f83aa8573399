/*
 * Packs many parameterless UI callbacks into one function object. The kind number picks a branch
 * of invoke, and the untyped slots first and second hold that branch's inputs, cast back to the
 * types the branch expects. Branches forward a value read from state to a callback, reset some
 * state and then call a dismiss or reset callback, or launch work on a screen's coroutine scope. A
 * kind that does not match its slots shows up only as a ClassCastException when invoke runs. Any
 * kind outside 0 to 17, negatives included, reaches the text-field branch.
 */
package app.crypto.ui

import androidx.compose.foundation.lazy.LazyListState
import app.synenia.PackHistoryUiData
import app.crypto.model.PackFilterData
import app.nav.NavAction
import app.jalterel.nav.NavDestination
import app.kyc.ui2.ChartUiState
import app.setup.AnalyticsPublisher
import app.setup.SetupBlock
import com.ralrevik.feature.future.listing.FPairVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import datepicker.DatePickerState
import feature.future.FutureMainContainerState
import feature.future.FutureMasterViewModel
import future.listing.flow.PairUiState
import profile.home.AccountScreenState
import profile.home.StartFakeRefreshingAction
import jalterel.buysell.QtBuySellUiState
import jalterel.listing.HideCoachMarkSheetCoroutine
import jalterel.listing.QtListingScreenState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import beldenor.BeldeNorScreenState
import beldenor.toggleDisconnectSheet
import androidx.compose.ui.text.input.TextFieldValue
import buysell2.BuySellScreenState
import buysell2.expandedScroll
import buysell2.TpslCardClickCoroutine
import ui.ClearPreSelectionsAction
import ui.FilterSheetState
import ui2.OrderType

// Several no-argument UI actions share this class; kind selects the action.
class ActionLambda (
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Unit {

    /**
     * Takes the callback last, with the other value before it, and hands both to the primary
     * constructor in first, second order, so first ends up holding the Function1.
     */
    constructor(
        kind: Int,
        second: Any?,
        first: Function1<*, Unit>
    ) : this(kind, first, second)

    /**
     * Casts to generic types such as MutableState of a filter or a lambda type are unchecked, so a
     * wrongly typed value in a slot may only fail later, when it is read or called.
     */
    override fun invoke() {
        when (kind) { 
            0 -> {
                // The callback runs only when a filter is selected; a null selection makes this
                // kind do nothing.
                val selectedState = second as MutableState<PackFilterData.Filter?>
                val selected = selectedState.value
                if (selected != null) {
                    (first as (PackFilterData.Filter) -> Unit).invoke(selected)
                }
            }
            1 -> {
                val item = second as PackHistoryUiData
                (first as (PackHistoryUiData) -> Unit).invoke(item)
            }
            2 -> {
                val vm = first as FutureMasterViewModel
                val state = second as FutureMainContainerState
                vm.resetFilters()
                state.coachMarksVisibleState.value = false
                vm.resetFilters()
            }
            3 -> {
                val screenState = first as BuySellScreenState
                val listState = second as LazyListState
                // Both coroutines go on the screen's own scope, and invoke returns without waiting
                // for either.
                screenState.scope.launch { TpslCardClickCoroutine(screenState).run() }
                screenState.scope.launch { expandedScroll(screenState, listState) }
            }
            4 -> {
                val pairState = second as PairUiState
                val onBuyLong = first as (String) -> Unit
                // The callback is skipped when there is no selected pair or its pairId is null.
                pairState.selectedPair?.pairId?.let {
                    onBuyLong(it)
                }
            }
            5 -> {
                val onCreateUser = first as () -> Unit
                val analyticPublisher = second as AnalyticsPublisher
                onCreateUser()
                // The consent event is published only after onCreateUser returns; if onCreateUser
                // throws, nothing is published.
                analyticPublisher.publish("Futures Consent Submission") { SetupBlock(11)(this) }
            }
            6 -> {
                val handleNav = first as (NavAction.OnShort) -> Unit
                val pairState = second as State<PairUiState>
                // A missing pairId is sent as an empty string instead of skipping navigation,
                // unlike kind 4.
                handleNav(
                    NavAction.OnShort(pairState.value.pairId ?: "")
                )
            }
            7 -> {
                val pairVM = first as FPairVM
                val onDismiss = second as () -> Unit
                // The query is cleared before onDismiss, so the view model holds no search text
                // once the dismiss callback runs.
                pairVM.setSearchQuery("")
                onDismiss()
            }
            8 -> {
                val masterVm = first as FutureMasterViewModel
                val pairVm = second as FPairVM
                masterVm.launchSetup()
                pairVm.reconnectPublicSocket()
            }
            9 ->{
                val onRefresh = first as () -> Unit
                val screenState = second as AccountScreenState
                onRefresh()
                // onRefresh runs first on the calling thread, then StartFakeRefreshingAction runs
                // on Dispatchers.IO within the screen's scope, without being awaited.
                screenState.scope.launch(Dispatchers.IO) { StartFakeRefreshingAction(screenState)() }
            }
            10 -> {
                val screenState =  second as BeldeNorScreenState
                val onConnectionToggle = first as (Boolean) -> Unit
                // The sheet-closing coroutine is only launched, so onConnectionToggle(false) is
                // called without waiting for it.
                screenState.scope.launch { toggleDisconnectSheet(false, screenState) }
                onConnectionToggle(false)
            }
            11 -> {
                val handleNav = first as (NavDestination.OrderHistory) -> Unit
                val uiState = second as QtBuySellUiState
                // The pair text is coinCode, a hyphen, then quoteCurrency, so BTC and USDT give
                // BTC-USDT; the final true differs from kind 13, which passes false.
                handleNav(
                    NavDestination.OrderHistory(
                        uiState.type,
                        uiState.coinCode + "-" + uiState.quoteCurrency,
                        true
                    )
                )
            }
            12 -> {
                val handleNav = first as (NavDestination.CryptoHistory) -> Unit
                val uiState = second as ChartUiState
                // A null pairInfo or trade currency navigates with an empty string.
                handleNav(
                    NavDestination.CryptoHistory(
                        uiState.pairInfo?.tradeCurrency ?: ""
                    )
                )
            }
            13 -> {
                val handleNav = first as (NavDestination.OrderHistory) -> Unit
                val pair = second as String
                // The order type is fixed to Market here, whatever the pair.
                handleNav(
                    NavDestination.OrderHistory(
                        OrderType.Market,
                        pair,
                        false
                    )
                )
            }
            14 -> {
                val state = first as QtListingScreenState
                val coachMarkCompleted = second as () -> Unit
                // coachMarkCompleted runs right after the hide coroutine is launched, not after
                // the sheet has been hidden.
                state.scope.launch { HideCoachMarkSheetCoroutine(state)(this) }
                coachMarkCompleted()
            }
            15 -> {
                val filterSheetState = first as FilterSheetState
                val onReset = second as () -> Unit
                // Pre-selections are cleared in a coroutine while onReset is called straight away.
                filterSheetState.scope.launch { ClearPreSelectionsAction(filterSheetState)() }
                onReset()
            }
            16 -> {
                val dateState = first as DatePickerState
                val onDismissRequest = second as () -> Unit
                // The date is cleared before onDismissRequest, so the dismiss callback already
                // sees a null selection.
                dateState.selectedDateMillis.value = null
                onDismissRequest()
            }
            17 -> {
                val onValueChange = first as (String) -> Unit
                val onDismiss = second as () -> Unit
                // The field is cleared through its own change callback, so the owner updates its
                // state as it would for any other edit.
                onValueChange("")
                onDismiss()
            }
            else -> {
                // Only store the new value when its selection or composition differs
                val textFieldValue = first as TextFieldValue
                val textFieldValueState = second as MutableState<TextFieldValue>
                // With equal selections, for example both a cursor at offset 3, the state is
                // written only if the composition range changed, so a new value with the same
                // selection and composition but different text is not stored.
                if (textFieldValue.selection == textFieldValueState.value.selection) {
                    val oldComposition = textFieldValueState.value.composition
                    if (textFieldValue.composition != oldComposition) {
                        textFieldValueState.value = textFieldValue
                    }
                } else {
                    textFieldValueState.value = textFieldValue
                }
            }
        }

    }
}
