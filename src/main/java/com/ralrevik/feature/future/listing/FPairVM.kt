/*
 * Holds the state for a futures pair list and the live market data of one selected pair. The pair
 * list comes from a repository flow, and its outcome is mapped into PairUiState. Socket callbacks
 * pass ticker, market, order book and trade frames into separate StateFlows. Each callback keeps a
 * frame only when its symbol matches the pairId or orderBookId held in state. The start and stop
 * methods unsubscribe the old streams, subscribe the new ones and only then store the new id. An
 * AtomicBoolean stops the stream subscriptions from being repeated, and lifecycle callbacks start
 * and stop a 10-second loop that checks the connection.
 */
package com.ralrevik.feature.future.listing

import app.nav.NavAction
import app.trades.OrderBookUIInfo
import app.trades.TradesUIInfo
import future.listing.flow.PairUiState
import app.ui.callbacks.SocketListener
import app.ui.callbacks.SocketManager
import app.ui.callbacks.StreamKind
import future.repository.FutureRepo
import future.response.socket.FSOrderBookData
import future.response.socket.FSSymbolTickerData
import future.response.socket.FSTradeBookData
import future.response.socket.MarketPrice
import future.response.socket.PriceInfo
import app.log.Logger2
import app.util.formatAmount
import app.core.Outcome
import logging.LogLevel
import app.network.NetworkMonitor
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.ralrevik.common.ConnectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.seconds
import feature.future.formatTimeHms
import ui2.Marker
import ui2.formatNumberDefaults
import ui2.orZero
import numbers.orZero

class FPairVM(
    val fPairRepo: FutureRepo, val socket: SocketManager, networkMonitor: NetworkMonitor
) : ConnectionViewModel(networkMonitor), SocketListener, DefaultLifecycleObserver {

    companion object {
        /**
         * Turns an order book frame into chart rows and returns the asks first and the bids
         * second. Each side is cut to its first groupIndex levels. Levels with fewer than two
         * numbers are dropped, since a row needs both a price at index 0 and a quantity at index
         * 1.
         */
        fun buildDepthChart(
            data: FSOrderBookData, quantityPrecision: Int, pricePrecision: Int, groupIndex: Int
        ): Pair<ArrayList<OrderBookUIInfo>, ArrayList<OrderBookUIInfo>> {
            // A group index of -1 keeps every level
            val bids = data.bids.toList().let { if (groupIndex != -1) it.take(groupIndex) else it }

            // Bids are copied with toList() before take(). The asks on the next lines are used as
            // they come.
            val bidList = ArrayList(bids.filter { it.size > 1 })
            val asks = data.asks.let { if (groupIndex != -1) it.take(groupIndex) else it }
            val askList = ArrayList(asks.filter { it.size > 1 })

            // Finds the largest quantity on one side. An empty list gives 0.0.
            fun maxValue(list: ArrayList<List<Double>>): Double {
                return list.maxOfOrNull {
                    it.getOrNull(1).orZero()
                } ?: 0.0
            }

            val bidMax = maxValue(bidList)
            val askMax = maxValue(askList)

            // Each entry's quantity is scaled against the largest quantity of its side
            fun toChartEntries(
                list: ArrayList<List<Double>>, max: Double
            ): ArrayList<OrderBookUIInfo> {
                // The third value is the bar fraction. For example, quantities 2, 5 and 10 give a
                // max of 10 and fractions 0.2, 0.5 and 1.0.
                return list.mapNotNullTo(ArrayList()) {
                    if (it.size > 1) OrderBookUIInfo(
                        formatAmount(
                            it.firstOrNull(), pricePrecision
                        ), formatNumberDefaults(
                            it.getOrNull(1), quantityPrecision, 2
                        ), (it.getOrNull(1).orZero() / max).toFloat()
                    ) else null
                }
            }

            return toChartEntries(askList, askMax) to
                    toChartEntries(bidList, bidMax)
        }
    }

    /**
     * Holds the last value passed to keepSocketAlive. The rescheduled check reads it again, so
     * calling with false ends the loop.
     */
    private var keepAlive = false
    /**
     * Only when this is true does keepSocketAlive look at the private stream. Otherwise that
     * stream counts as connected.
     */
    internal var userSocketEnabled = false
    /**
     * Set before the stream subscriptions start, so a second resubscribeLastEvents call returns
     * early. Closing, an error, pausing and init reset it so that a later call can subscribe
     * again.
     */
    internal var subscribed = AtomicBoolean(false)

    val state = MutableStateFlow(PairUiState())
    val tickerMap = MutableStateFlow<Map<String, PriceInfo>>(emptyMap())

    val marketEvent = MutableStateFlow<MarketPrice?>(null)
    val tickerEvent = MutableStateFlow<FSSymbolTickerData?>(null)
    val depthEvent = MutableStateFlow<FSOrderBookData?>(null)
    val trades = MutableStateFlow<List<TradesUIInfo>>(emptyList())

    override fun onMapUpdate(data: Map<String, PriceInfo>) {
        tickerMap.value = data
    }

    /**
     * The flag is cleared so that the next onReconnect goes through resubscribeLastEvents instead
     * of being skipped.
     */
    override fun onStreamClosed() {
        Logger2.forest.debug("Socket : Disconnected")
        socket.unsubscribeEvents()
        subscribed.set(false)
    }

    override fun onTrade(data: FSTradeBookData) {
        // Trades are kept only for the pair whose order book is being followed. The pair's
        // metadata supplies the precisions, and if the pair is missing from pairMap the trade is
        // dropped.
        if (state.value.orderBookId == data.symbol) {
            val pair = state.value.pairMap[data.symbol]
            pair?.let {
                // The trade counts as an uptick when the list is empty or its price is above the
                // lastPrice of the first entry.
                val isTraded = trades.value.isEmpty() || data.price > trades.value[0].lastPrice
                val td = TradesUIInfo(
                    formatAmount(data.price, it.pricePrecision), formatNumberDefaults(
                        data.quantity, it.quantityPrecision, 2
                    ), formatTimeHms(data.tradeTime), data.price, isTraded
                )
                val value = trades.value
                // A trade equal to the first entry is skipped. Otherwise, when the list has more
                // than 40 entries, the first 39 are kept and the new trade is added at the end.
                // For example, 41 entries become 39 + 1 = 40.
                if (value.getOrNull(0) != td) {
                    trades.update {
                        (if (value.size > 40) value.take(39)
                        else value) + listOf(td)
                    }
                }
            }
        }
    }

    override fun onReconnect() {
        Logger2.forest.debug("Socket : Connected")
        resubscribeLastEvents()
    }

    override fun onOrderBook(data: FSOrderBookData) {
        // Frames for any other symbol are ignored. A frame for a newly chosen pair is also ignored
        // until startListenOrderBook stores its orderBookId.
        if (state.value.orderBookId == data.symbol) depthEvent.value = data
    }

    override fun onMarketPrice(data: FSSymbolTickerData) {
        if (state.value.pairId == data.symbol) tickerEvent.value = data
    }

    override fun onTicker(data: MarketPrice) {
        if (state.value.pairId == data.symbol) marketEvent.value = data
    }

    private var keepAliveJob: Job? = null

    // While kept alive, checks both sockets every 10 seconds and reconnects the ones that dropped
    fun keepSocketAlive(isAlive: Boolean) {
        keepAlive = isAlive
        Logger2.forest.debug("keepSocketAlive : $isAlive")
        if (!keepAlive) {
            keepAliveJob?.cancel()
            return
        }
        var userSocketConnected = true
        Logger2.forest.debug("keepSocketAlive : Checking Socket Connection")
        if (userSocketEnabled) userSocketConnected = socket.privateStream.socket?.isConnected() ?: false
        keepAliveJob?.cancel()
        keepAliveJob = viewModelScope.launch {
            delay(10.seconds)
            if (!socket.requireSocket().isConnected()) {
                Logger2.forest.debug("keepSocketAlive : Reconnecting Public Socket")
                reconnectPublicSocket()
            }
            if (!userSocketConnected) {
                Logger2.forest.debug("keepSocketAlive : Reconnecting User Socket")
                socket.connectIfSessionActive()
            }
            keepSocketAlive(keepAlive)
        }
    }

    /**
     * The ViewModel takes itself off the shared socket manager's listeners so that later frames no
     * longer reach it.
     */
    override fun onCleared() {
        super.onCleared()
        socket.listeners.remove(this)
        socket.unsubscribeEvents()
    }

    override fun onConnectivityChange(isOnline: Boolean) {
        // A reload happens only when the device comes back online after the last load failed.
        // Loading or loaded states are left as they are.
        if (isOnline) if (state.value.progressState is Marker.Error) {
            loadData()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onError() {
        subscribed.set(false)
        Logger2.forest.debug("Socket : Error")
    }

    /**
     * Pausing clears the subscribed flag so that the next resubscribe is not skipped, and it stops
     * the keep-alive loop.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        Logger2.forest.debug("Future App Paused")
        subscribed.set(false)
        keepSocketAlive(false)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Logger2.forest.debug("Future App Resumed")
        // The keep-alive loop starts one second after resume rather than at once.
        viewModelScope.launch {
            delay(1.seconds)
            keepSocketAlive(true)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    init {
        // Init loads the pairs, then registers this ViewModel as a socket listener. If the socket
        // is already connected, the flag is reset and the streams are subscribed right away.
        // Otherwise it only starts a connection and leaves subscribing to onReconnect.
        initConnectionListener()

        loadData()
        Logger2.forest.debug("initSocket")
        val logger = socket.logger
        if (logger.config.minLevel <= LogLevel.Debug) {
            logger.log(LogLevel.Debug, logger.tag, "Add Listener : $this", null)
        }
        socket.listeners.add(this)
        if (socket.requireSocket().isConnected()) {
            Logger2.forest.debug("initSocket : already connected")
            subscribed.set(false)
            resubscribeLastEvents()
        } else {
            Logger2.forest.debug("initSocket : connecting")
            socket.connect()
        }
    }

    /**
     * System back on the pair detail screen: the pair's market and ticker streams stop and pairId is
     * cleared, so the next detail screen starts listening from its own argument; then back.
     */
    fun onBack(handleNav: (NavAction) -> Unit) {
        stopLastPairInfo(clearPairId = true, isSilent = false)
        handleNav(NavAction.Back)
    }

    /**
     * Collects the repository flow on IO, in viewModelScope. A failure stores its message and
     * Loading clears it. A success replaces pairList but leaves errorMessage as it was.
     */
    fun loadData() {
        fPairRepo.getPairFlow()
            .flowOn(Dispatchers.IO)
            .onEach {
                when (it) {
                    is Outcome.Failure -> state.update { uiState ->
                        uiState.copy(progressState = Marker.Error, errorMessage = it.message)
                    }

                    Outcome.Loading -> state.update { uiState ->
                        uiState.copy(progressState = Marker.Loading, errorMessage = "")
                    }

                    is Outcome.Success -> state.update { uiState ->
                        uiState.copy(
                            progressState = Marker.Success,
                            pairList = it.data.orEmpty()
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * This updates the picker's query, which is separate from searchQuery in search below.
     */
    fun setSearchQuery(query: String) {
        state.update { it.copy(pickerSearchQuery = query) }
    }

    fun search(query: String) {
        state.update { it.copy(searchQuery = query) }
    }

    fun clearError() {
        state.update { it.copy(errorMessage = "") }
    }

    /** Reloads the pair list: the repository clears its cache and fetches the pairs again. */
    fun refreshPairInfo() {
        // The cache is cleared in viewModelScope. This method starts no new fetch of its own.
        viewModelScope.launch { fPairRepo.clearCache() }
    }

    private var eventsJob: Job? = null
    /**
     * Starts every StreamKind through whenConnected, then restarts the pair and order book streams
     * that state still names. It runs them silently, so the values on screen are not cleared.
     */
    fun resubscribeLastEvents() {
        Logger2.forest.debug("reSubscribeLastEvents")
        if (subscribed.get()) {
            Logger2.forest.debug("reSubscribeLastEvents : already subscribed")
            return
        }
        // The flag is set before the coroutine starts, so calls that come close together cannot
        // both subscribe.
        subscribed.set(true)
        eventsJob?.cancel()
        eventsJob = viewModelScope.launch(Dispatchers.IO) {
            val logger = socket.logger
            if (logger.config.minLevel <= LogLevel.Debug) {
                logger.log(LogLevel.Debug, logger.tag, "On Events", null)
            }
            StreamKind.entries.forEach { kind ->
                if (logger.config.minLevel <= LogLevel.Debug) {
                    logger.log(LogLevel.Debug, logger.tag, "On Events : $kind", null)
                }
                socket.whenConnected { client -> client.listen(kind, socket) }
            }
            if (state.value.pairId != null) startListenPairInfo(state.value.pairId ?: "", true)
            if (state.value.orderBookId != null) startListenOrderBook(
                state.value.orderBookId ?: "", true
            )
        }
    }

    fun reconnectPublicSocket() {
        viewModelScope.launch(Dispatchers.IO) { socket.connect() }
    }

    fun startListenOrderBook(pairId: String, silent: Boolean) {
        // The pair's first depth grouping is used as the subscription depth. A pair with no
        // grouping, or one missing from pairMap, subscribes to nothing.
        val depth = state.value.pairMap[pairId]?.depthGrouping?.firstOrNull()
        if (depth != null) {
            viewModelScope.launch(Dispatchers.IO) {
                // The old order book is unsubscribed first, and its unsubscribe call uses the
                // current pairId and that pair's depth. A short pause follows before the new
                // subscription.
                stopListenOrderBook(false, silent)
                delay(0.3.seconds)
                val logger = socket.logger
                if (logger.config.minLevel <= LogLevel.Debug) {
                    logger.log(
                        LogLevel.Debug, logger.tag,
                        "Subscribe Order And Trade Book : pairId : $pairId depth : $depth", null
                    )
                }
                // If whenConnected returns false, the public socket is reconnected. orderBookId is
                // stored afterwards either way.
                if (!socket.whenConnected { client -> client.subscribeOrderAndTradeBook(pairId, depth) }
                ) reconnectPublicSocket()
                Logger2.forest.debug("startListenOderBook - PairId : $pairId | Depth : $depth")
                state.update {
                    it.copy(orderBookId = pairId)
                }
            }
        }
    }

    /**
     * Works like startListenOrderBook for the market and ticker streams. It stores pairId only
     * after subscribing, so onTicker and onMarketPrice skip the new pair's frames until then.
     */
    fun startListenPairInfo(pairId: String, silent: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            stopLastPairInfo(false, isSilent = silent)
            delay(0.3.seconds)
            val logger = socket.logger
            if (logger.config.minLevel <= LogLevel.Debug) {
                logger.log(LogLevel.Debug, logger.tag, "Subscribe Market And Ticker : pairId : $pairId", null)
            }
            if (!socket.whenConnected { client -> client.subscribeMarketAndTicker(pairId) }) reconnectPublicSocket()
            Logger2.forest.debug("startListenPairInfo : Pair Id - $pairId | Silent - $silent")
            state.update {
                it.copy(pairId = pairId)
            }
        }
    }

    fun stopLastPairInfo(clearPairId: Boolean, isSilent: Boolean) {
        val pId = state.value.pairId
        // Nothing happens when no pair is being followed. A silent stop keeps the last market and
        // ticker values so the screen does not go blank during a switch.
        if (pId != null) {
            Logger2.forest.debug("stopLastPairInfo : Pair Id - $pId | Silent - $isSilent")
            val logger = socket.logger
            if (logger.config.minLevel <= LogLevel.Debug) {
                logger.log(LogLevel.Debug, logger.tag, "Unsubscribe Market And Ticker : pairId : $pId", null)
            }
            if (!socket.whenConnected { client -> client.unsubscribeMarketAndTicker(pId) }) reconnectPublicSocket()
            if (!isSilent) {
                marketEvent.value = null
                tickerEvent.value = null
            }
            if (clearPairId) {
                Logger2.forest.debug("stopLastPairInfo : pairId cleared")
                state.update {
                    it.copy(pairId = null)
                }
            }
        }
    }

    fun stopListenOrderBook(clear: Boolean, isSilent: Boolean) {
        // Returns early with no pairId or no depth grouping. In that case no unsubscribe is sent
        // and the trades and depth are left as they are.
        val pairId = state.value.pairId ?: return
        val depth = state.value.pairMap[pairId]?.depthGrouping?.firstOrNull() ?: return
        Logger2.forest.debug("stopListenOderBook - PairId : ${pairId} || Depth : $depth")
        if (!isSilent) {
            trades.value = emptyList()
            depthEvent.value = null
        }
        val logger = socket.logger
        if (logger.config.minLevel <= LogLevel.Debug) {
            logger.log(
                LogLevel.Debug, logger.tag,
                "Unsubscribe Order And Trade Book : pairId : $pairId depth : $depth", null
            )
        }
        if (!socket.whenConnected { client -> client.unsubscribeOrderAndTradeBook(pairId, depth) }
        ) reconnectPublicSocket()
        // Only with clear set does orderBookId become null, and then onOrderBook drops every later
        // frame.
        if (clear) state.update { it.copy(orderBookId = null) }
    }
}
