/*
 * Wires the transaction list to its filter sheet. It builds remembered handler objects bound to
 * the caller's state holders, then passes them with the paging items to
 * CurrencySheetRestart.restart. It also overlays an animated apply-filter button, which shows only
 * while isVisible is true and neither isFilterOpen nor isSheetOpen is set, so raising either flag
 * hides it. The same MutableState objects are given to the setter objects built here and read back
 * by that visibility check.
 */
package app.history.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.amount.FocusStateSetter
import app.coin.composition.DelegateSetter
import ui.shimmer.ShimmerState
import app.transaction.filter.TransactionFilterState
import app.transaction.filter.TransactionFilters
import app.synenia.PackHistoryUiData

@Composable
public fun BoxScope.TransactionFilterContent(
  expanded: Boolean,
  controller: TransactionFilterState,
  listState: LazyListState,
  lazyItems: LazyPagingItems<PackHistoryUiData>,
  isLoading: Boolean,
  onRetry: () -> Unit,
  onFiltersApplied: (TransactionFilters?) -> Unit,
  onDismiss: () -> Unit,
  navigator: ShimmerState,
  columnScope: ColumnScope,
  transactionState: MutableState<PackHistoryUiData?>,
  isSheetOpen: MutableState<Boolean>,
  isFilterOpen: MutableState<Boolean>,
  isVisible: State<Boolean>,
) {
  val showSheetAction = remember(controller) {
    var activityEused: ShowSheetAction = ShowSheetAction(receiver = controller)
    activityEused
  }
  // These three are remembered with no keys, so they keep the first transactionState, isSheetOpen
  // and isFilterOpen they received. Passing different state objects on a later recomposition does
  // not reach them.
  val currencyRemoved = remember {
    var activityEused: CoinSheetRestart = CoinSheetRestart(transactionState, 0)
    activityEused
  }
  val chainName = remember {
    var activityEused: DelegateSetter = DelegateSetter(isSheetOpen, 2)
    activityEused
  }
  val checksum = remember {
    var activityEused: FocusStateSetter = FocusStateSetter(isFilterOpen, 1)
    activityEused
  }
  // The cast lets ActionCallback's Any? callback reuse onFiltersApplied. With kind 0, invoking it
  // calls onFiltersApplied(null).
  val wasm = remember(onFiltersApplied) {
    @Suppress("UNCHECKED_CAST")
    var activityEused: ActionCallback = ActionCallback(0, onFiltersApplied as (Any?) -> Unit)
    activityEused
  }
  // The mapping is crossed: the callee's expanded receives isLoading, and isRefreshing receives
  // the negation of this function's expanded.
  CurrencySheetRestart.restart(
    listState = listState,
    lazyItems = lazyItems,
    setTransactionState = currencyRemoved,
    expanded = isLoading,
    onRetry = onRetry,
    setSheetOpen = chainName,
    setFilterOpen = checksum,
    t = wasm,
    isRefreshing = expanded.not(),
    showSheetAction = showSheetAction,
    onDismiss = onDismiss,
    navigator = navigator,
  )
  columnScope.AnimatedVisibility(
    visible = isVisible.value && isFilterOpen.value.not() && isSheetOpen.value.not(),
    modifier = Modifier.align(Alignment.BottomCenter),
    content = { AnimatedSheetContent(controller) },
  )
}
