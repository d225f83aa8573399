/*
 * Opens the wallet filters bottom sheet with a one-year date range preselected. Dismissing
 * launches the hide-filters effect on the screen's coroutine scope, applying hands the chosen
 * HistoryFilter through a CallbackDispatcher to onApply, and reset does nothing.
 */
package app.transactions.ui

import account.data.HistoryFilter
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.daterange.DateRangeItem
import app.daterange.DateRangeType
import feature.future.FMasterState
import feature.future.wallet.HideFiltersEffect
import feature.future.wallet.WalletScreenState
import app.setup.ActionLambda
import app.ui.callbacks.CallbackDispatcher
import kotlinx.coroutines.launch
import filter.FilterSelection
import filter.FilterStateMap
import filter.FiltersBottomSheet
import java.util.Calendar

@Composable
fun showFilters(screenState: WalletScreenState, onApply: (HistoryFilter) -> Unit, userState: FMasterState) {
    // Search shows only once fiat data has loaded. The applied map is rebuilt on every
    // recomposition: from is now minus one year plus one day, and to is the current time, so the
    // range ends today and is marked as the default.
    FiltersBottomSheet(
        showSearch = screenState.fiatLoaded.value,
        onDismiss = { screenState.scope.launch { HideFiltersEffect(screenState)() } },
        sheetSubtitle = stringResource(R.string.apply),
        appliedFilters = FilterStateMap().apply {
            // Preselect the last year, ending now
            states[screenState.dateRangeFilter] = FilterSelection.DateFilter<Nothing>(
                dateRange = DateRangeItem(
                    type = DateRangeType.OneYear,
                    from = Calendar.getInstance()
                        .apply { add(Calendar.YEAR, -1); add(Calendar.DAY_OF_YEAR, 1) }.timeInMillis,
                    to = System.currentTimeMillis(),
                    default = true
                )
            )
        },
        sheetTitle = stringResource(R.string.filters),
        onApply = { CallbackDispatcher(5, screenState, onApply)(it) },
        onReset = {},
        filterState = { ActionLambda(8, screenState, userState)(this) }
    )
}
