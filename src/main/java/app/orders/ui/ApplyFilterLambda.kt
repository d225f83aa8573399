/*
 * Handles two click actions of the order filter sheet, picked by kind. Kind 0 opens a source
 * picker, pre-filled from the comma-separated source text. Any other kind applies the filter. It
 * marks the filter state as a download, fills a one-year date range when that label is chosen, and
 * sets the view model to Loading. It then launches the statement coroutine for the current tab.
 * The view model observers are registered on the first apply only.
 */
package app.orders.ui

import app.orders.viewmodel.OpenOrderStatementCoroutine
import app.orders.viewmodel.OrderHistoryStatementCoroutine
import app.orders.viewmodel.TradeHistoryStatementCoroutine
import app.orders.viewmodel.OrderViewModel
import app.ui.sourceselect.JalteRelFragment

import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope

import java.util.Calendar

import ui2.formatDate
import dates.formatMillisAsDate

import launcher.CoroutineLauncher

import ralrevik.application.R

import app.orders.ui.OrderFilterSheet

/**
 * kind is fixed at construction, so each instance performs only one of the two actions.
 */
class ApplyFilterLambda(private val fragment: OrderFilterSheet, private val kind: Int) : Function1<Any?, Unit> {
	/**
	 * Stored per instance, so the observers are added once for each instance rather than once for
	 * each fragment.
	 */
	private var observersAdded = false

	override fun invoke(p1: Any?) {
		when (kind) {
			0 -> {
				// The cast throws if the argument is not a View.
				val view = p1 as View
				LoadingIndicator.show(fragment.binding.filterLayout)
				val source = fragment.binding.sourceText.text.toString()
				val instantBuySell: DialogFragment
				// Blank text gives an empty list, because "".split(",") would return one empty
				// entry, [""].
				if (source.length > 0) {
					val sources = source.split(",")
					instantBuySell = JalteRelFragment(sources)
				} else {
					val sources = ArrayList<String>()
					instantBuySell = JalteRelFragment(sources)
				}
				instantBuySell.show(fragment.childFragmentManager, "SourceBottomSheet")
			}
			else -> {
				val view = p1 as View
				// isDownload is set before the fields are read below, so every tab's coroutine
				// receives true.
				fragment.filterState?.isDownload = true
				// The range is recomputed only when the date text shows the last-one-year label;
				// any other range keeps the dates already stored in filterState.
				if (fragment.binding.dateRangeText.text == fragment.resources.getString(R.string.last_one_year)) {
					val calendar = fragment.calendar
					// 365 is widened to Long first, so the product 31,536,000,000 ms cannot
					// overflow Int.
					fragment.filterState?.setStartDate(formatMillisAsDate(calendar.timeInMillis - 365.toLong() * 24 * 60 * 60 * 1000))
					// Calendar.MONTH counts from zero, so January gives 0 + 1 = 1 before
					// formatting.
					fragment.filterState?.setEndDate(formatDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH]))
				}
				// Tabs are matched by their displayed resource string; if no label matches,
				// nothing is launched.
				if (fragment.currentTab == fragment.resources.getString(R.string.open_order)) {
					val viewModel = fragment.viewModel
					val startDate = fragment.filterState!!.startDate
					val endDate = fragment.filterState!!.endDate
					// Slashes in the pair become dashes, so "A/B" is sent as "A-B".
					val tradePair = fragment.filterState!!.tradePair.replace("/", "-")
					val side = fragment.filterState!!.side
					val source = fragment.filterState!!.source
					val orderType = fragment.filterState!!.orderType
					val status = fragment.filterState!!.status
					val isDownload = fragment.filterState!!.isDownload
					// Loading is set before the launch, so observers see the loading state before
					// any result arrives.
					viewModel.uiState.value = OrderViewModel.ViewState.Loading
					CoroutineLauncher.launch(viewModel.viewModelScope, null, null, OpenOrderStatementCoroutine(viewModel, startDate, endDate, tradePair, side, source, orderType, status, isDownload, null), 3)
				} else if (fragment.currentTab == fragment.resources.getString(R.string.order_history)) {
					val viewModel = fragment.viewModel
					val startDate = fragment.filterState!!.startDate
					val endDate = fragment.filterState!!.endDate
					val tradePair = fragment.filterState!!.tradePair.replace("/", "-")
					val side = fragment.filterState!!.side
					val source = fragment.filterState!!.source
					val orderType = fragment.filterState!!.orderType
					val status = fragment.filterState!!.status
					val isDownload = fragment.filterState!!.isDownload
					viewModel.uiState.value = OrderViewModel.ViewState.Loading
					CoroutineLauncher.launch(viewModel.viewModelScope, null, null, OrderHistoryStatementCoroutine(viewModel, startDate, endDate, tradePair, side, source, orderType, status, isDownload, null), 3)
				} else if (fragment.currentTab == fragment.resources.getString(R.string.trade_history)) {
					val viewModel = fragment.viewModel
					val startDate = fragment.filterState!!.startDate
					val endDate = fragment.filterState!!.endDate
					val tradePair = fragment.filterState!!.tradePair.replace("/", "-")
					val side = fragment.filterState!!.side
					val source = fragment.filterState!!.source
					val isDownload = fragment.filterState!!.isDownload
					viewModel.uiState.value = OrderViewModel.ViewState.Loading
					// The trade history request takes no order type or status, unlike the other
					// two tabs.
					CoroutineLauncher.launch(viewModel.viewModelScope, null, null, TradeHistoryStatementCoroutine(viewModel, startDate, endDate, tradePair, side, source, isDownload, null), 3)
				}
				if (!observersAdded) {
					observersAdded = true
					// Both observers are bound to the fragment's lifecycle. uiState updates go to
					// PairFilterLambda with kind 2, which drives the progress and content
					// visibility.
					fragment.viewModel.uiState.observe(fragment, OrderFilterSheet.FunctionObserver(PairFilterLambda(fragment, 2)))
					fragment.viewModel.statementLiveData.observe(fragment, OrderFilterSheet.FunctionObserver(OrderStatusHandler(fragment, 1)))
				}
			}
		}
	}
}
