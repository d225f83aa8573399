/*
 * Packs up to three values into one Function0 and, by kind, runs one of five actions: hiding coach
 * marks, collecting linked orders into TpSlDetailFlow, routing an account destination, dismissing
 * a sheet, or checking a date-range selection. Each kind reads the three args in its own fixed
 * order. Kinds 0 to 3 return Unit, and every other kind returns a Boolean.
 */
package app.cyravio.listing

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import profile.home.AccountScreenState
import profile.home.showAppearanceSheet
import profile.home.ShowKycInfoSheetAction
import profile.home.ShowLogoutSheetAction
import app.daterange.DateRangeType
import app.nav.graph.Destination
import statement.SheetDismissEffect
import account.data.OpenOrderData
import account.data.PairData
import app.trade.ui.OpenOrdersViewModel
import app.trade.ui.TpSlDetailFlow
import com.ralrevik.cyravio.listing.state.AllPackUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class ClickActionLambda(
    // Selects which captured action runs; the three args are interpreted per kind
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
) : Function0<Any> {

    /**
     * The casts run only on invoke, so args that don't match the kind's expected types fail with
     * ClassCastException at click time, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {

        when (kind) {
            0 -> {
                val state = firstArg as CryptoPackScreenState
                val uiState = secondArg as AllPackUiState
                val onCoachMarkDone = thirdArg as () -> Unit
                // Hiding is launched, not awaited, so onCoachMarkDone can run before the coach
                // marks are actually hidden.
                state.coroutineScope.launch { state.hideCoachMarks() }
                if (uiState.autoCoachMark) {
                    onCoachMarkDone()
                }
                return Unit
            }

            1 -> {
                val vm = firstArg as OpenOrdersViewModel
                val order = secondArg as OpenOrderData
                val pairList = thirdArg as Map<String, PairData?>
                // The order's linkId is the key for fetching linked orders, and the pair is looked
                // up by symbol; pairData is null when the symbol is absent or maps to null, and it
                // is passed on as is.
                val orderId = order.linkId
                val pairData = pairList[order.symbol]
                // flowOn moves the repository's upstream work to IO, and launchIn ties collection
                // to viewModelScope, so it is cancelled when the view model is cleared.
                val flow = vm.positionRepo.getLinkedOrders(orderId).flowOn(Dispatchers.IO)
                TpSlDetailFlow(flow, vm, pairData).launchIn(vm.viewModelScope)
                return Unit
            }

            2 -> {
                val destination = firstArg as Destination
                val screenState = secondArg as AccountScreenState
                val handleNav = thirdArg as (Destination) -> Unit
                // Appearance, Logout and KycDetail open sheets inside the screen's own scope;
                // every other destination is delegated to handleNav.
                when (destination) {
                    Destination.Appearance -> {
                        screenState.scope.launch { showAppearanceSheet(screenState) }
                    }

                    Destination.Logout -> {
                        screenState.scope.launch { ShowLogoutSheetAction(screenState)() }
                    }

                    Destination.KycDetail -> {
                        screenState.scope.launch { ShowKycInfoSheetAction(screenState)() }
                    }

                    else -> {
                        handleNav(destination)
                    }
                }
                return Unit
            }

            3 -> {
                val scope = firstArg as CoroutineScope
                val sheetState = secondArg as SheetState
                val onDone = thirdArg as () -> Unit
                // SheetDismissEffect runs as a coroutine in the caller's scope, and onDone is
                // handed to it rather than called here.
                scope.launch { SheetDismissEffect(sheetState, onDone) }
                return Unit
            }

            else -> {
                // Any kind other than 0 to 3, including negative values, lands here and returns a
                // Boolean.
                val type = firstArg as MutableState<DateRangeType?>
                val startDate = secondArg as MutableState<Long?>
                val endDate = thirdArg as MutableState<Long?>
                // A custom range needs both dates; any other type only needs to be selected
                return if (type.value != DateRangeType.Custom) {
                    // A null type also takes this branch, because null is not Custom, and it
                    // yields false; for example, Custom with a start date but no end date yields
                    // false at the next branch.
                    type.value != null
                } else {
                    startDate.value != null && endDate.value != null
                }
            }
        }
    }
}
