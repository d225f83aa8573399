/*
 * Bundles many unrelated UI reactions into one function object, where kind picks the branch. Each
 * branch casts target to the screen it expects and value to the payload it expects, so a
 * mismatched pair fails with a ClassCastException at that cast. Branches cover filtering the coin
 * list, the portfolio loading state, forwarding a refresh, drawing the overview pie chart,
 * dismissing a sheet, detail-screen events, a disconnect result and reward data for the account
 * screen. Any kind outside 0 to 6, including negatives, falls into the last branch.
 */
package app.portfolio.ui

import android.view.View
import androidx.core.content.ContextCompat
import app.fonts.FontProvider
import app.chart.ChartValueFormatter
import app.detail.DetailFragment
import app.detailmodel.DetailViewModel
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import ralrevik.application.ui.main.ui.portfolio.models.OverviewInfo
import ralrevik.application.ui.beldenor.BeldenorActivity
import ralrevik.application.ui.beldenor.BeldenorViewModel
import ralrevik.application.ui.user.account.AccountActivity
import ralrevik.application.ui.user.account.BraveRewardState
import ralrevik.application.utils.showSnackbar
import ralrevik.application.utils.Utils

// Shared callback body; [kind] selects which handler runs against [target].
class PortfolioEventHandler(val target: Any, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as PortfolioCoinsFragment
                // Matching is a case-insensitive substring test on either name, so the query "bt"
                // keeps an item whose coinCurrencyName is "BTC".
                val query = value as String?
                val adapter = fragment.portfolioCoinsBinding.itemList.adapter as? PortfolioCoinAdapter
                // Nothing happens when the adapter is not a PortfolioCoinAdapter; once it is, a
                // null query throws at the !!.
                if (adapter != null) {
                    val constraint = query!!
                    // Filtering always starts from allCoins, not from the list currently shown, so
                    // narrowing and then widening the query brings items back.
                    val filtered = adapter.allCoins.filterTo(ArrayList()) { item ->
                        item.coinName.contains(constraint, ignoreCase = true) ||
                            item.coinCurrencyName.contains(constraint, ignoreCase = true)
                    }
                    adapter.submitCoins(filtered, false)
                }
            }
            1 -> {
                val fragment = target as PortfolioFragment
                val state = value as PortfolioViewModel.PortfolioEvent?
                if (state == PortfolioViewModel.PortfolioEvent.Loading) {
                    fragment.fragmentPortfolioBinding.setIsLoading(true)
                    fragment.fragmentPortfolioBinding.titleInclude.root.visibility = View.VISIBLE
                }
            }
            2 -> {
                val adapter = target as PortfolioCoinAdapter
                // The safe call makes this a no-op when the adapter has no listener.
                adapter.listener?.onRefresh()
            }
            3 -> {
                val fragment = target as PortfolioOverviewFragment
                val info = value as OverviewInfo
                // A null entry list becomes an empty one, so the chart still receives a data set.
                val pieChartEntries = info.pieChartEntries ?: emptyList()
                val overviewBinding = fragment.getPortfolioOverviewBinding()
                val dataSet = PieDataSet(pieChartEntries, "")
                dataSet.sliceSpace = 1f
                val chart = overviewBinding.pieChart
                // listOfNotNull drops every color whose lookup was skipped because the chart had
                // no context, so the palette has five colors or none.
                dataSet.colors = listOfNotNull(
                    chart.context?.let { ContextCompat.getColor(it, 2131100621) },
                    chart.context?.let { ContextCompat.getColor(it, 2131100611) },
                    chart.context?.let { ContextCompat.getColor(it, 2131100608) },
                    chart.context?.let { ContextCompat.getColor(it, 2131100648) },
                    chart.context?.let { ContextCompat.getColor(it, 2131099802) }
                )
                dataSet.valueLinePart1OffsetPercentage = 80f
                dataSet.valueLinePart1Length = 0.2f
                dataSet.valueLinePart2Length = 0.4f
                dataSet.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
                dataSet.xValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
                val pieData = PieData(dataSet)
                pieData.setValueTextSize(10f)
                // A single slice gets larger labels
                if (pieChartEntries.size == 1) {
                    pieData.setValueTextSize(20f)
                }
                pieData.dataSets.forEach { it.notifyDataSetChanged() }
                val typeface = FontProvider.getFont(2131296266, fragment.requireContext())
                pieData.setValueTypeface(typeface)
                pieData.setValueFormatter(ChartValueFormatter())
                chart.visibility = View.VISIBLE
                chart.data = pieData
                // Passing null clears any slice highlighted for the previous data before the
                // redraw.
                chart.highlightValues(null)
                chart.invalidate()
                fragment.getPortfolioOverviewBinding().pieChart.invalidate()
                // Animate only the first time data is shown
                if (!fragment.isChartAnimated) {
                    fragment.getPortfolioOverviewBinding().pieChart.animateY(1400, Easing.Linear)
                    // The flag is kept on the fragment, so later updates on the same instance
                    // redraw without the 1400 ms animation.
                    fragment.isChartAnimated = true
                }
                // The fragment's own overview fields are bound only after the chart has its new
                // data.
                fragment.bindOverviewInfo(info)
                val swipeRefresh = fragment.getPortfolioOverviewBinding().swipeRefresh
                // Ends a pull-to-refresh spinner once fresh data has been applied.
                if (swipeRefresh.isRefreshing) {
                    swipeRefresh.isRefreshing = false
                }
            }
            4 -> {
                val sheet = target as CoinActionSheet
                sheet.dismiss()
            }
            5 -> {
                val fragment = target as DetailFragment
                // Every view is reached through ?., so an event that arrives while binding is null
                // changes nothing; a null event or an unlisted subtype hits the else branch.
                when (val event = value as DetailViewModel.Event?) {
                    is DetailViewModel.Event.Availability -> {
                        // When unavailable, the content, info, action and footer views are hidden
                        // and the empty state is shown. When available, only content and the empty
                        // state are switched, so the other views keep whatever visibility they
                        // had.
                        if (!event.isAvailable) {
                            fragment.binding?.emptyStateView?.visibility = View.VISIBLE
                            fragment.binding?.contentView?.visibility = View.GONE
                            fragment.binding?.infoView?.visibility = View.GONE
                            fragment.binding?.actionView?.visibility = View.GONE
                            fragment.binding?.footerView?.visibility = View.GONE
                        } else {
                            fragment.binding?.contentView?.visibility = View.VISIBLE
                            fragment.binding?.emptyStateView?.visibility = View.GONE
                        }
                    }
                    is DetailViewModel.Event.Content -> {
                        val flag = event.flag
                        // The event's data and flag are passed through unchanged for the fragment
                        // to render.
                        fragment.showContent(event.data, flag)
                    }
                    is DetailViewModel.Event.Message -> {
                        Utils.showMessage(fragment.requireContext(), event.message)
                    }
                    is DetailViewModel.Event.Loading -> {
                        // isLoading true shows the progress indicator and false hides it.
                        if (event.isLoading) {
                            fragment.showProgress()
                        } else {
                            fragment.hideProgress()
                        }
                    }
                    else -> Unit
                }
            }
            6 -> {
                val activity = target as BeldenorActivity
                val state = value as BeldenorViewModel.BeldenorToast
                // Success needs an exact match on "disconnected"; any other action, including a
                // different casing, takes the error branch. In both branches status is passed on
                // as the snackbar's dialog type.
                val disconnected = state.action == "disconnected"
                val dialogType = state.status
                if (disconnected) {
                    // The screen switches to its disconnected state before the success snackbar is
                    // shown.
                    activity.showDisconnectedState()
                    showSnackbar(
                        activity, "Your Coinvault wallet is disconnected from TaxNodes.",
                        "TaxNodes Sucessfully Disconnected", dialogType
                    )
                } else {
                    showSnackbar(
                        activity, "Error occurred in disconnecting your Coinvault wallet from TaxNodes. ",
                        "Error Occurred", dialogType
                    )
                }
            }
            else -> {
                val activity = target as AccountActivity
                // Empty shows the loader, and data hides it before anything else is applied.
                when (val state = value as BraveRewardState) {
                    is BraveRewardState.Empty -> activity.showLoader()
                    is BraveRewardState.BraveRewardData -> {
                        activity.hideLoader()
                        // The container is shown only when isVisible, and the status view only
                        // when it is also connected. Neither is hidden otherwise, so views shown
                        // by an earlier state stay visible.
                        if (state.isVisible) {
                            activity.mBinding.beldeNorContainer.visibility = View.VISIBLE
                            if (state.isConnected) {
                                activity.mBinding.beldeNorStatusView.visibility = View.VISIBLE
                                val string = activity.getString(2131951797)
                                activity.mBinding.beldeNorStatusView.setStatus(2131100609, 2131100605, string)
                            }
                        }
                    }
                }
            }
        }
    }
}
