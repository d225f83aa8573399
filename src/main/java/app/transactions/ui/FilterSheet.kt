package app.transactions.ui

import account.data.HistoryFilter
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.daterange.DateRangeItem
import app.daterange.DateRangeType
import feature.future.FMasterState
import feature.future.wallet.WalletScreenState
import filter.FilterSelection
import filter.FilterStateMap
import filter.FiltersBottomSheet
import java.util.Calendar

/**
 * Shows the filter sheet. screenState turns the applied selection into a HistoryFilter before it
 * reaches onApply.
 */
@Composable
fun showFilters(screenState: WalletScreenState, onApply: (HistoryFilter) -> Unit, userState: FMasterState) {
    // The preset date range starts one year back, then one day forward, and ends now. So it spans
    // a year without repeating today's calendar day from last year. isLoaded follows fiatLoaded.
    FiltersBottomSheet(
        isLoaded = screenState.fiatLoaded.value,
        onClose = { screenState.hideFilters() },
        buttonLabel = stringResource(Res.string.txtApply),
        initialState = FilterStateMap().apply {
            // Preselect the last year, ending now
            states[screenState.dateRangeFilter] = FilterSelection.DateFilter(
                dateRange = DateRangeItem(
                    type = DateRangeType.OneYear,
                    startDate = Calendar.getInstance()
                        .apply { add(Calendar.YEAR, -1); add(Calendar.DAY_OF_YEAR, 1) }.timeInMillis,
                    endDate = System.currentTimeMillis(),
                    isFullDay = true
                )
            )
        },
        contentDescription = stringResource(Res.string.txtboxFilters),
        onApply = { onApply(screenState.createHistoryFilter(it)) },
        content = {},
        onSelectionChange = { screenState.updateSelection(it, userState) }
    )
}
