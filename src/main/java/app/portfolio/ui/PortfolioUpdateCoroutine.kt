/*
 * Turns a PnL summary and its coin items into balance totals and pie-chart slices, then hands them
 * to two view-model coroutines. On the IO dispatcher it sums each coin's balances, computes each
 * coin's whole-number share of the total, and builds at most five slices. When there are more than
 * five coins, everything past the fourth goes into an Other slice. It also refills
 * fragment.pendingItems with the coins whose amount is above zero, sharing the CoinAllocation
 * objects used for the slices.
 */
package app.portfolio.ui

import androidx.lifecycle.viewModelScope
import app.prefs.PreferenceStore
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.remote.apimanager.responses.UserPNLSummary
import ralrevik.application.ui.main.ui.portfolio.models.OverviewInfo
import ralrevik.application.ui.main.ui.portfolio.models.PortfolioCoinItem
import chart.CoinAllocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.util.ArrayMap
import com.github.mikephil.charting.data.PieEntry
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Collections
import kotlin.math.roundToInt

suspend fun PortfolioUpdateCoroutine(portfolioData: Pair<UserPNLSummary, List<PortfolioCoinItem>>?, fragment: PortfolioFragment) {

    withContext(Dispatchers.IO) {

        var totalBalance = BigDecimal.ZERO
        var availableBalance = BigDecimal.ZERO
        var lockedBalance = BigDecimal.ZERO
        var openOrdersBalance = BigDecimal.ZERO
        var lendContractsBalance = BigDecimal.ZERO
        var cyraVioBalance = BigDecimal.ZERO

        val coinBalances = ArrayMap<String, CoinAllocation>()

        val coinRepo = CoinManager.getInstance()

        // Only this coin's displayDecimalPlaces is used, as the scale for every running total.
        val coinConfig = coinRepo.findCoin(CoinManager.getInstance().getFiatCurrencySymbol())

        portfolioData?.let { data ->
            data.second?.let { items ->
                items.forEach { item ->
                    val info = toBalanceInfo(item)

                    val allocData = CoinAllocation().apply {
                        name = item.coinCurrencyName
                        amount = info.totalBalance

                        item.firebaseData
                    }

                    // Keyed by coinCurrencyName, so a later item with the same name replaces the
                    // earlier entry while both still add to the totals.
                    coinBalances.put(item.coinCurrencyName, allocData)

                    // Each total is rounded HALF_UP after every addition; with 2 places, adding
                    // 0.004 twice gives 0.00 both times.
                    totalBalance = totalBalance.add(info.totalBalance).setScale(coinConfig.displayDecimalPlaces, RoundingMode.HALF_UP)
                    availableBalance = availableBalance.add(info.availableBalance).setScale(coinConfig.displayDecimalPlaces, RoundingMode.HALF_UP)
                    lockedBalance = lockedBalance.add(info.lockedBalance).setScale(coinConfig.displayDecimalPlaces, RoundingMode.HALF_UP)
                    openOrdersBalance = openOrdersBalance.add(info.openOrdersBalance).setScale(coinConfig.displayDecimalPlaces, RoundingMode.HALF_UP)
                    lendContractsBalance = lendContractsBalance.add(info.lendContractsBalance).setScale(coinConfig.displayDecimalPlaces, RoundingMode.HALF_UP)
                    cyraVioBalance = cyraVioBalance.add(info.cyraVioBalance).setScale(coinConfig.displayDecimalPlaces, RoundingMode.HALF_UP)
                }
            }
        }

        val pieEntries = ArrayList<PieEntry>()
        val sortedAllocation = ArrayList<CoinAllocation>()

        sortedAllocation.clear()
        fragment.pendingItems.clear()

        portfolioData?.let { data ->
            data.second?.let { items ->
                items.forEach { item ->
                    coinBalances[item.coinCurrencyName]?.also {
                        if (it.amount > BigDecimal.ZERO) {
                            // Computes the share of totalBalance to 8 places, multiplies by 100
                            // and rounds to a whole Float. For example, 1.25 of 3.75 gives
                            // 0.33333333, then 33.333333, then 33.0.
                            it.percent = it.amount.divide(totalBalance, 8, RoundingMode.HALF_UP).multiply(BigDecimal(100)).setScale(8, RoundingMode.HALF_UP).toFloat().roundToInt().toFloat()

                            val isHidePortfolioValues = PreferenceStore.getBoolean("PREF_IS_HIDE_PORTFOLIO_VALUES")

                            // pendingItems holds the same objects as sortedAllocation, in item
                            // order. Sorting later reorders only sortedAllocation, but percent
                            // changes below show in both.
                            fragment.pendingItems.add(it)
                            sortedAllocation.add(it)
                        }
                    }
                }
            }
        }

        // total is the sum of the rounded shares, so it can land slightly off 100, and zeroCount
        // counts the coins whose share rounded to 0.
        var total = 0f
        var zeroCount = 0
        sortedAllocation.size.also { size ->
            for (i in 0 until size) {
                total += sortedAllocation[i].percent
                if (sortedAllocation[i].percent.toInt() < 1) {
                    zeroCount += 1
                }
            }
        }

        if (sortedAllocation.size > 0) {
            // Slices follow PortfolioFragment.DEFAULT_SPEC order, so the top-four sum and the
            // index-0 adjustments apply to whatever comes first in that order.
            Collections.sort(sortedAllocation, PortfolioFragment.DEFAULT_SPEC)

            var sum = 0

            sortedAllocation.size.also { size ->
                for (i in 0 until size) {
                    if (i <= 3) {
                        sum += sortedAllocation[i].percent.roundToInt()
                    }


                    // With more than five coins, four named slices are added and index 4 becomes
                    // Other with the remainder of 100. For example, 40+25+15+10 leaves 10; a
                    // remainder of 1 or less gives a zero Other slice, and the loop then stops.
                    if (sortedAllocation.size > 5) {
                        if (i == 4) {
                            if ((100 - sum) > 1) {
                                pieEntries.add(PieEntry(" Other ", (100 - sum).toFloat()))
                            } else {
                                pieEntries.add(PieEntry(" Other ", 0f))
                            }
                            break
                        } else {
                            // When the rounded shares total more than 99 and over ten coins
                            // rounded to 0, the first slice gives up one point, and this also
                            // changes the shared CoinAllocation.
                            if (total.roundToInt() > 99 && i == 0 && zeroCount > 10) {
                                sortedAllocation[i].percent--
                            }
                            pieEntries.add(PieEntry(sortedAllocation[i].name, sortedAllocation[i].percent))
                        }
                    } else {
                        // With five coins or fewer, each coin gets its own slice from the integer
                        // part of its whole-number percent text, so 33.0 gives 33.
                        val percent = sortedAllocation[i].percent
                        val split = percent.toString().split(".")
                        var percentInt = split[0].toInt()
                        if (i == 0) {
                            if (total.roundToInt() < 100 && zeroCount == 0) {
                                percentInt = split[0].toInt()
                            } else if (total.roundToInt() == 100 && zeroCount > 0) {
                                percentInt = split[0].toInt() - 1
                            } else {
                                percentInt = split[0].toInt()
                            }
                        } else {
                            percentInt = split[0].toInt()
                        }
                        pieEntries.add(PieEntry(sortedAllocation[i].name, percentInt.toFloat()))
                    }
                }
            }
        }

        // Both coroutines run on IO with the view model's exceptionHandler and are launched
        // independently, so no order between them is set here. The overview one also needs a
        // non-null summary.
        if (pieEntries.size > 0) {
            portfolioData?.first?.let { summary ->
                val overviewInfo = OverviewInfo(availableBalance, lockedBalance, lendContractsBalance, openOrdersBalance, cyraVioBalance, summary.currentValue, summary.investedValue, summary.returnAmount, summary.unrealisedReturn, pieEntries)
                fragment.viewModel.viewModelScope.launch(Dispatchers.IO + fragment.viewModel.exceptionHandler) {
                    PieChartDataCoroutine(fragment.viewModel, overviewInfo).run()
                }
            }

            fragment.viewModel.viewModelScope.launch(Dispatchers.IO + fragment.viewModel.exceptionHandler) {
                // Receives a mutable copy of the original item list, not the sorted allocations.
                CoinListingSortCoroutine(portfolioData?.second?.toMutableList(), fragment.viewModel).run()
            }
        }
    }
}
