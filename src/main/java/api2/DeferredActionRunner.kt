/*
 * Runs one small action picked by kind on two untyped constructor arguments, casting first and
 * second to the types that branch needs, so a kind paired with the wrong arguments fails with
 * ClassCastException when invoked. Most branches act on UI state (hiding sheets, resetting
 * filters, clearing focus) or forward a value to a callback, while kind 0 builds an HttpClient and
 * kind 8 validates an email. An unlisted kind hands both arguments to SyncedRealmContext.d. The
 * result is whatever the branch yields: the client, an error string or null, a callback's result,
 * or Unit.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package api2

import androidx.compose.material3.SheetState
import androidx.compose.ui.focus.FocusRequester
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import app.callbacks2.SwitchLambda
import io.ktor.client.HttpClientConfig
import app.checkout.ClosePositionSheetState
import app.checkout.PositionDetailSheetState
import app.ui.list.CryptoHistoryScreenState
import app.ui.list.CryptoHistoryViewModel
import filters2.CryptoHistoryFilters
import app.daterange.DateRangeItem
import app.daterange.DateRangeType
import profile.home.AccountScreenState
import feature.future.FutureMainContainerState
import feature.future.FutureMasterViewModel
import app.jalterel.nav.NavDestination
import beldenor.BeldeNorStatus
import app.transaction.filter.TransactionFilterState
import app.transaction.filter.TransactionFilters
import future.listing.flow.FuturesListCoordinator
import filter.FilterDataItem
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.statement.HttpReceivePipeline
import io.realm.kotlin.BaseRealm
import io.realm.kotlin.mongodb.internal.SyncedRealmContext
import jalteRel.OrderSide
import jalterel.buysell.FeeSummaryUiState
import jalterel.buysell.QtBuySellScreenState
import jalterel.data.TrendingPairData
import java.util.Calendar
import kotlin.text.Regex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ralrevik.application.R
import kotlinx.coroutines.Dispatchers

class DeferredActionRunner(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val engine = first as HttpClientEngine
            val apiClient = second as ApiClient
            // Builds the client on the given engine with SwitchLambda(apiClient, 3) as its config
            // block, then hooks AttachInterceptorCoroutine into the After phase of
            // receivePipeline, so responses passing through it are checked for 401 before the
            // client is returned.
            val client = HttpClient(engine, SwitchLambda(apiClient, 3) as HttpClientConfig<*>.() -> Unit)
            client.receivePipeline.intercept(HttpReceivePipeline.After, AttachInterceptorCoroutine())
            client
        }
        1 -> {
            val scope = first as CoroutineScope
            val sheetState = second as SheetState
            // hide() suspends while the sheet animates, so it runs in a launched coroutine and
            // this branch returns Unit without waiting for it.
            scope.launch {
                sheetState.hide()
            }
            Unit
        }
        2 -> {
            val updateFilter = first as (Any?) -> Unit
            val currentFilters = second as TransactionFilters
            // Default range: one year back plus one day, keeping the current time of day, up to
            // now; invoked on the 10th of a month, from lands on the 11th of that month a year
            // earlier.
            val currentDateRange = DateRangeItem(
                type = DateRangeType.OneYear,
                from = Calendar.getInstance()
                    .apply {
                        add(Calendar.YEAR, -1)
                        add(Calendar.DAY_OF_YEAR, 1)
                    }.timeInMillis,
                to = System.currentTimeMillis(),
                true
            )
            // Only dateRange is replaced in the copy; every other filter field is kept as it was.
            updateFilter(currentFilters.copy(dateRange = currentDateRange))
        }
        3 -> {
            val onFilterChange = first as (Any?) -> Unit
            val filterState = second as TransactionFilterState
            // Clears the filter through the callback first, then hides the sheet by setting
            // isSheetVisible to false in a coroutine on the state's scope, so the flag flips after
            // this branch returns.
            onFilterChange(null)
            filterState.scope.launch {
                filterState.isSheetVisible.value = false
            }
            Unit
        }
        4 -> {
            val viewModel = first as FutureMasterViewModel
            val screenState = second as FutureMainContainerState
            // The user fetch runs on Dispatchers.IO in viewModelScope and its result is discarded;
            // hideCoachMarks runs right away without waiting for it.
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.userRepo.getUser() }
            screenState.hideCoachMarks()
            Unit
        }
        5 -> {
            val interestCard = first as FocusRequester
            val earnInputCard = second as SoftwareKeyboardController?
            interestCard.requestFocus()
            earnInputCard?.hide()
            Unit
        }
        6 -> {
            val closeState = first as ClosePositionSheetState
            val detailState = second as PositionDetailSheetState
            // Each sheet hides in its own state's scope, so the two animations run concurrently.
            closeState.coroutineScope.launch { closeState.sheetState.hide() }
            detailState.scope.launch { detailState.sheetState.hide() }
            Unit
        }
        7 -> {
            val screenState = first as AccountScreenState
            val performSignOut = second as () -> Unit
            // Sign-out runs right after the hide is launched, not after the sheet finishes
            // closing; the branch returns performSignOut's result.
            screenState.scope.launch {
                screenState.logoutSheetState.hide()
            }
            performSignOut()
        }
        8 -> {
            val context = first as Context
            val emailId = second as MutableState<String>
            val emailRegex = "^\\S+@\\S+\\.\\S+$"
            val emailError =
                if (!Regex(emailRegex).matches(emailId.value)) context.getString(R.string.email_app_string1) else null
            emailError
        }
        9 -> {
            val screenState = first as FuturesListCoordinator
            val focusManager = second as FocusManager
            // Empties the search text, then clears focus with force set to false.
            screenState.searchTextState.value = ""
            focusManager.clearFocus(false)
        }
        10 -> {
            val onNavigate = first as (Boolean) -> Unit
            val connection = second as BeldeNorStatus
            // onNavigate receives false only for BeldeNorStatus.ConnectionStates and true for any
            // other status.
            onNavigate(connection != BeldeNorStatus.ConnectionStates)
        }
        11 -> {
            val viewModel = first as CryptoHistoryViewModel
            val refreshKey = second as MutableState<Any?>
            // Reloads first, then writes Unit into refreshKey so composables reading that state
            // can react.
            viewModel.reloadTransactions()
            refreshKey.value = Unit
            Unit
        }
        12 -> {
            val onFilterChange = first as (Any?) -> Unit
            val filterState = second as CryptoHistoryScreenState
            // Same sequence as kind 3, applied to the crypto history screen state.
            onFilterChange(null)
            filterState.scope.launch {
                filterState.isSheetVisible.value = false
            }
            Unit
        }
        13 -> {
            val updateFilter = first as (Any?) -> Unit
            val currentFilters = second as CryptoHistoryFilters
            // Same one-year window as kind 2, applied to CryptoHistoryFilters.
            val currentDateRange = DateRangeItem(
                type = DateRangeType.OneYear,
                from = Calendar.getInstance()
                    .apply {
                        add(Calendar.YEAR, -1)
                        add(Calendar.DAY_OF_YEAR, 1)
                    }.timeInMillis,
                to = System.currentTimeMillis(),
                true
            )
            updateFilter(currentFilters.copy(dateRange = currentDateRange))
        }
        14 -> {
            val onExecuteOrder = first as (Any?) -> Unit
            val summaryState = second as FeeSummaryUiState
            onExecuteOrder(summaryState.summary)
        }
        15 -> {
            val screenState = first as QtBuySellScreenState
            val onViewFeeClick = second as () -> Unit
            screenState.scope.launch {
                // The fee sheet's show is launched and onViewFeeClick runs right away; the branch
                // returns the callback's result.
                screenState.feeSheetState.show()
            }
            onViewFeeClick()
        }
        // Kinds 16 to 18 forward one value to a callback: the pair data as is, a buy-side
        // BuySellDestination for the given pair string, or the key of the pair's first element
        // cast to FilterDataItem.
        16 -> (first as (Any?) -> Unit).invoke(second as TrendingPairData)
        17 -> (first as (Any?) -> Unit).invoke(
            NavDestination.BuySellDestination(
                pair = second as String,
                side = OrderSide.BUY
            )
        )
        18 -> {
            val onFilterClick = first as (Any?) -> Unit
            val filter = second as Pair<*, *>
            onFilterClick((filter.first as FilterDataItem<*>).key)
        }
        else -> SyncedRealmContext.d(first as BaseRealm, second as SyncedRealmContext)
    }
}
