/*
 * Runs a crypto pack detail screen by collecting repository flows into two state flows:
 * detailState holds the pack details and viewState holds the chart filters and chart points. Chart
 * loading has two stages. When no duration is selected, the filter list is fetched first, a
 * starting duration is picked, and loadChart calls itself again to fetch the chart for that
 * duration. Only one chart collection is kept alive through job, so choosing a new duration
 * cancels the previous one. On reconnect, each part that last ended in an error is fetched again,
 * and the offline flag is refreshed on every connectivity change.
 */
package cyravio.detail

import androidx.lifecycle.viewModelScope
import app.synenia.CoinCompositionUiData
import app.synenia.SyneNia
import app.synenia.PackUiDataFactory
import app.core.Outcome
import app.crypto.model.PackFilterData
import app.datastore.ZSettings
import app.network.NetworkMonitor
import com.tradingview.lightweightcharts.api.series.models.Time
import com.ralrevik.common.ConnectionViewModel
import com.ralrevik.cyravio.listing.CryptoConfig
import com.ralrevik.cyravio.model.LineData
import com.ralrevik.cyravio.model.PackChartData
import crypto.pack.CryptoPackRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui2.Marker
import java.util.Date

/**
 * settings is public so AmountVisibilityToggle can write the visibility preference through this
 * view model.
 */
class PackDetailViewModel(
    private val networkMonitor:NetworkMonitor,
    val settings: ZSettings,
    private val repo: CryptoPackRepository,
) : ConnectionViewModel(networkMonitor) {

    val detailState = MutableStateFlow(PackDetailState())
    val viewState = MutableStateFlow(ChartState())
    /**
     * Chart results keyed by the filter key of the duration that was selected when each result
     * arrived.
     */
    private val chartCache = mutableMapOf<String, PackChartData>()
    /**
     * Handle of the running chart collection; it is replaced on each chart request so that only
     * the latest duration's flow updates viewState.
     */
    private var job: Job? = null

    init {
        initConnectionListener()
        viewModelScope.launch(Dispatchers.IO) {
            ListenAmountVisibilityJob(this@PackDetailViewModel)
        }
    }

    /**
     * Reads the pack id from detailState, so the id must already be set there before this is
     * called; each call starts a new collection in viewModelScope.
     */
    fun loadDetails() {
        repo.observePackDetail(detailState.value.id)
            .onEach { outcome ->
                when (outcome) {
                    is Outcome.Failure -> detailState.update {
                        it.copy(detailProgress = Marker.Error, errorMessage = outcome.message)
                    }

                    Outcome.Loading -> detailState.update {
                        it.copy(detailProgress = Marker.Loading)
                    }

                    is Outcome.Success -> {
                        // A Success outcome is assumed to carry data; a null value would throw
                        // here.
                        val data = outcome.data!!
                        val syneNia = SyneNia(
                            packDescription = data.description,
                            packName = data.title,
                            tier = data.myPackValue?.let { with(PackUiDataFactory) { it.fromCoinSnapshot() } },
                            rewardLevel = data.rewardTag,
                            rewardMessage = data.rewardDescription,
                            decimalIndex = data.rewardCode,
                            expiryTime = data.noOfInvestors,
                            minimumAmount = data.minimumInvestment,
                            quoteCurrency = data.quoteCurrency,
                            coinsList = data.coinCompositions.map { composition ->
                                CoinCompositionUiData(
                                    coinImageUrl = composition.coinIconUrl,
                                    coinName = composition.coinName,
                                    profitPercentage = composition.percentDiff,
                                    composition = composition.composition,
                                    decimalPlaces = composition.displayDecimal,
                                )
                            },
                        )
                        detailState.update {
                            it.copy(
                                detailProgress = Marker.Success,
                                detailData = syneNia,
                                showAmountToggle = data.myPackValue != null,
                            )
                        }
                    }
                }
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    /**
     * Setting the duration first makes the following loadChart take the chart branch instead of
     * the filter branch.
     */
    fun updatedChartDuration(duration: PackFilterData.Filter) {
        viewState.update { it.copy(selectedChartDuration = duration) }
        loadChart()
    }

    fun toggleAmountVisibility(visible: Boolean) {
        // The toggle suspends for 300 ms before saving, so it runs in its own coroutine and the
        // caller returns at once.
        viewModelScope.launch { AmountVisibilityToggle(this@PackDetailViewModel, visible)() }
    }

    fun loadChart() {
        // A null duration means no selection has come from the filter list yet, so the filters are
        // loaded first.
        val duration = viewState.value.selectedChartDuration
        if (duration == null) {
            viewModelScope.launch {
                // Skips the fetch when filters are already present, so repeated calls with a null
                // duration do nothing.
                if (viewState.value.durationList.isNotEmpty()) return@launch
                repo.observeChartFilters()
                    .onEach { outcome ->
                        when (outcome) {
                            is Outcome.Failure -> viewState.update {
                                it.copy(chartProgress = Marker.Error, error = outcome.message)
                            }

                            Outcome.Loading -> viewState.update {
                                it.copy(chartProgress = Marker.Loading)
                            }

                            is Outcome.Success -> {
                                viewState.update {
                                    val ranges = outcome.data!!
                                    // A filter stored in CryptoConfig takes priority over the
                                    // server default: with stored filter A and server default B, A
                                    // is selected, and B is used only when nothing is stored.
                                    val initial = CryptoConfig.selectedFilter ?: ranges.selected
                                    it.copy(
                                        durationList = ranges.data,
                                        selectedChartDuration = initial,
                                    )
                                }
                                // Re-enters loadChart with a duration now set, which fetches the
                                // chart. If both choices were null and the list is non-empty, the
                                // guard above ends the recursion.
                                loadChart()
                            }
                        }
                    }
                    .flowOn(Dispatchers.IO)
                    .launchIn(viewModelScope)
            }
            // Returns at once; the chart request is issued later from the Success branch of the
            // filter flow.
            return
        }

        // Stops the earlier duration's flow so that its late results cannot replace the new chart.
        job?.cancel()
        repo.observePackChart(detailState.value.id, duration)
            .map { outcome ->
                when (outcome) {
                    is Outcome.Failure -> viewState.update {
                        it.copy(chartProgress = Marker.Error)
                    }

                    Outcome.Loading -> viewState.update {
                        it.copy(chartProgress = Marker.Loading)
                    }

                    is Outcome.Success -> {
                        val chart = outcome.data!!
                        // point.first is passed to Date as epoch milliseconds and turned into a
                        // UTC chart time, and point.second becomes the float value.
                        val lineData = chart.data.map { point ->
                            LineData(Time.Utc.fromDate(Date(point.first)), point.second.toFloat())
                        }
                        val packChartData = PackChartData(
                            lineData,
                            chart.performancePercentage,
                        )
                        // Cached under the duration selected at the time the result arrives
                        chartCache[viewState.value.selectedChartDuration!!.key] = packChartData
                        viewState.update {
                            it.copy(chartProgress = Marker.Success, chartData = packChartData)
                        }
                    }
                }
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
            .also { job = it }
    }

    /**
     * Retries happen only on reconnect, and only for parts whose progress is Marker.Error; parts
     * that are loading or have succeeded are left alone.
     */
    override fun onConnectivityChange(isConnected: Boolean) {
        if (isConnected) {
            val currentDetailProgress = detailState.value.detailProgress
            val viewStateValue = viewState.value

            // With no filter list and a chart error, the filter fetch is repeated in the same way
            // as the null-duration branch of loadChart.
            if (viewStateValue.durationList.isEmpty() && viewStateValue.chartProgress is Marker.Error) {
                viewModelScope.launch {
                    val existing = viewState.value
                    // Checked again inside the coroutine in case filters arrived after the outer
                    // check.
                    if (existing.durationList.isNotEmpty()) return@launch
                    repo.observeChartFilters()
                        .onEach { outcome ->
                            when (outcome) {
                                is Outcome.Failure -> viewState.update {
                                    it.copy(chartProgress = Marker.Error, error = outcome.message)
                                }

                                Outcome.Loading -> viewState.update {
                                    it.copy(chartProgress = Marker.Loading)
                                }

                                is Outcome.Success -> {
                                    viewState.update {
                                        val ranges = outcome.data!!
                                        val selected = CryptoConfig.selectedFilter ?: ranges.selected
                                        it.copy(
                                            durationList = ranges.data,
                                            selectedChartDuration = selected,
                                        )
                                    }
                                    loadChart()
                                }
                            }
                        }
                        .flowOn(Dispatchers.IO)
                        .launchIn(viewModelScope)
                }
            } else if (viewStateValue.durationList.isNotEmpty() && viewStateValue.chartProgress is Marker.Error) {
                // With filters present, only the chart for the currently selected duration is
                // requested again.
                loadChart()
            }

            if (currentDetailProgress is Marker.Error) {
                // Details are fetched again only after an earlier failure, not while they are
                // loading or after they have succeeded.
                loadDetails()
            }
        }
        // Applied on both connect and disconnect, after any retries have been started.
        detailState.update {
            it.copy(isOffline = !isConnected)
        }
    }
}
