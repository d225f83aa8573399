/*
 * ViewModel for a pair's buy/sell trading screen. Its init block keeps _uiState filled from the
 * KYC repository, the configuration and the trading gateway, and each collector copies in only its
 * own fields. selectPair turns a "BASE-QUOTE" string into the chosen pair, points the gateway at
 * it, then loads fees and, when allowed, the daily limit. Fee results go to feeState and order
 * steps to orderState, so each part of the screen watches its own flow. When the network comes
 * back, the last socket request is resent and refreshState reloads the user, pair and limit data.
 */
package jalterel.buysell

import androidx.lifecycle.viewModelScope
import app.configuration.ConfigurationProvider
import app.core.Outcome
import app.crypto.model.FeeTdsData
import app.core.orFalse
import app.core.orTrue
import app.di.modules.PriceListener
import app.kyc.module.FlowStep
import kyc.info.KycState
import app.kyc.module.PriorityLevel
import app.network.NetworkMonitor
import app.alrilia.QtSocketHolder
import app.setup.AnalyticsPublisher
import com.ralrevik.common.ConnectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kyc.info.KycRepository
import jalteRel.TradingGateway
import jalterel.data.DailyLimitData
import jalterel.data.QtTradeResult
import jalterel.mapper.OrderSideMapper
import jalterel.repository.QtMasterRepo
import jalterel.repository.QtRepo
import ui2.OrderSide
import ui2.OrderType
import ui2.Marker as ProgressState

/**
 * priceHandler is used only for the gateway subscription in init, and networkMonitor only goes to
 * ConnectionViewModel.
 */
class QtBuySellViewModel(
    val userProvider: KycRepository,
    private val configProvider: ConfigurationProvider,
    val useCase: TradingGateway,
    private val qtRepo: QtRepo,
    private val qtMasterRepo: QtMasterRepo,
    private val socketStatus: QtSocketHolder,
    priceHandler: PriceListener,
    networkMonitor: NetworkMonitor,
    private val analyticsPublisher: AnalyticsPublisher
) : ConnectionViewModel(networkMonitor) {

    /**
     * Holds the delayed socket resend started in onConnectivityChange, so a new reconnect can
     * cancel a resend that is still pending.
     */
    private var connectivityJob: Job? = null

    private val _uiState = MutableStateFlow(QtBuySellUiState())
    /**
     * The getter returns the same instance as _uiState, so reads and updates through either act on
     * one state.
     */
    val uiState: MutableStateFlow<QtBuySellUiState> get() = _uiState
    val feeState = MutableStateFlow(FeeUiState())
    val limitState = MutableStateFlow(FeeSummaryUiState())
    val orderState = MutableStateFlow(OrderExecutionUiState())

    /**
     * Every collector here runs in viewModelScope until the ViewModel is cleared, and each one
     * writes through update with copy, so they don't overwrite each other's fields.
     */
    init {
        userProvider.getStatusFlow()
            .onEach { status -> _uiState.update { it.copy(isActiveSession = status) } }
            .launchIn(viewModelScope)

        userProvider.getInfoFlow()
            .onEach { info ->
                if (info is KycState.Success) _uiState.update {
                    it.copy(
                        kycInfo = info.kycInfo,
                        userInfo = info.basicInfo
                    )
                }
            }
            .launchIn(viewModelScope)

        configProvider.observeConfig()
            .flowOn(Dispatchers.IO)
            .onEach { c ->
                _uiState.update { it.copy(isGstEnabled = c?.feature?.isGSTEnabled.orFalse()) }
            }
            .launchIn(viewModelScope)

        useCase.getAccount()
            .flowOn(Dispatchers.IO)
            .onEach { pair ->
                _uiState.update {
                    it.copy(
                        pairInfo = pair,
                        coinCode = pair?.tradeCurrency.orEmpty(),
                        progressState = if (pair?.tradePairName
                                .isNullOrEmpty()
                        ) ProgressState.Error else ProgressState.Success
                    )
                }
            }.launchIn(viewModelScope)

        // The pair's prices and the account's balances of its two currencies, as the use case loads them.
        useCase.state.onEach { ObservePairInfoLambda(this)(it) }.launchIn(viewModelScope)

        // Must run after the collectors above are set up, so the state flows are already watched
        // when prices start arriving.
        useCase.subscribe(priceHandler)
        initConnectionListener()
    }

    fun logEvent(
        event: String,
        status: Int? = null,
        price: Double? = null,
        amount: Double? = null
    ) {
        analyticsPublisher.publish(
            event,
            QtBuySellAnalytics(eventName = event, viewModel = this, orderAmount = price, amountTraded = amount, orderStatus = status)
        )
    }

    fun loadDailyLimit(pairName: String) {
        // The daily limit is loaded only when kycStatus is PriorityLow, bankStatus is
        // FlowStepFourth and the account isn't restricted. A null isAccountRestricted counts as
        // unrestricted. In every other case dailyLimitInfo keeps its old value.
        if (_uiState.value.kycInfo?.kycStatus == PriorityLevel.PriorityLow && _uiState.value.userInfo?.bankStatus == FlowStep.FlowStepFourth && _uiState.value.userInfo?.isAccountRestricted != true) {
            qtRepo.observeCoinPairs(pairName).flowOn(Dispatchers.IO).onEach { outcome ->
                when (outcome) {
                    is Outcome.Failure<*> -> {
                        // A failure here marks the whole screen's progressState as Error, not just
                        // the limit.
                        _uiState.update {
                            it.copy(
                                progressState = ProgressState.Error,
                                errorMessage = outcome.message
                            )
                        }
                    }

                    is Outcome.Success<*> -> {
                        // The payload is cast to DailyLimitData, so any other type throws.
                        _uiState.update { it.copy(dailyLimitInfo = outcome.data as DailyLimitData) }
                    }

                    else -> Unit
                }
            }.launchIn(viewModelScope)
        }

    }

    /**
     * Returns false and changes nothing when the string has no hyphen. The string is split on
     * every hyphen and only the first two parts are used. For example, "BTC-INR" gives pair BTC
     * and quote INR.
     */
    fun selectPair(pair: String, side: String, type: String): Boolean {
        if (pair.contains("-")) {
            val splitFirst = pair.split("-")
            val selectedPair = splitFirst[0]
            val selectedQuote = splitFirst[1]
            val cc = qtMasterRepo.getInstantCoin(selectedPair, selectedQuote)
            // Unrecognised type or side strings fall back to Market and Buy. isLimitEnabled
            // defaults to true when the pair doesn't say.
            _uiState.update { it ->
                it.copy(
                    type = when {
                        type.equals("market", ignoreCase = true) -> OrderType.Market
                        type.equals("limit", ignoreCase = true) -> OrderType.Limit
                        else -> null
                    } ?: OrderType.Market,
                    side = when {
                        side.equals("buy", ignoreCase = true) -> OrderSide.Buy
                        side.equals("sell", ignoreCase = true) -> OrderSide.Sell
                        else -> null
                    } ?: OrderSide.Buy,
                    coinCode = cc.tradeCurrency,
                    quoteCurrency = cc.quoteCurrency,
                    progressState = if (cc.tradePairName.isEmpty()) ProgressState.Error else ProgressState.Success,
                    pairInfo = cc,
                    isLimitEnabled = cc.isQtLimitEnabled.orTrue(),
                    isCoinFavourite = cc.isFavorite.orFalse()
                )
            }
            // Each emission writes the selectedQuote captured above, not the value emitted. Every
            // call to selectPair starts another collector.
            qtMasterRepo.quoteCurrencyState.onEach {
                orderState.update {
                    it.copy(
                        selectedQuote = selectedQuote
                    )
                }
            }.launchIn(viewModelScope)
            // The gateway must have the new currencies before the fee and limit requests below,
            // which run through it.
            useCase.setCredentials(cc.tradeCurrency, cc.quoteCurrency)
            // Fees are always requested for Buy/Market here, whatever side and type were just
            // chosen.
            loadFee(OrderSide.Buy, OrderType.Market)
            // This reads the state after the update above. The limit key is rebuilt from the
            // pair's own currencies, for example "BTC" and "INR" give "BTC-INR".
            if (_uiState.value.isActiveSession) {
                loadDailyLimit(cc.tradeCurrency.plus("-").plus(cc.quoteCurrency))
            }
            return true
        }
        return false
    }


    fun loadFee(side: OrderSide, orderType: OrderType) {
        // Without an active session, feeState is left unchanged.
        if (_uiState.value.isActiveSession.not()) return
        useCase.fetchFeeSchedule(
            OrderSideMapper.toJalteRel(side),
            when (orderType) {
                OrderType.Limit -> jalteRel.OrderType.Limit
                OrderType.Market -> jalteRel.OrderType.Market
            }
        ).flowOn(Dispatchers.IO)
            .onEach { outcome ->
                when (outcome) {
                    is Outcome.Failure -> {
                        feeState.update {
                            it.copy(
                                progressState = ProgressState.Error,
                                errorMessage = outcome.message
                            )
                        }
                    }

                    Outcome.Loading -> {
                        feeState.update {
                            it.copy(
                                progressState = ProgressState.Loading, errorMessage = null
                            )
                        }
                    }

                    is Outcome.Success<*> -> {
                        // The payload is cast to a list of FeeTdsData, and the element type isn't
                        // checked at runtime.
                        val data = outcome.data as List<FeeTdsData>
                        feeState.update {
                            it.copy(
                                progressState = ProgressState.Success, data = data
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)

    }

    /**
     * Places a market order of the chosen side at the given rate; each step of it (loading,
     * trade result or error) lands in orderState.
     */
    fun executeMarketOrder(amount: Double, quantity: Double, rate: Double) {
        // The side is read from the state at call time, so a later side change doesn't affect an
        // order already placed.
        val side = _uiState.value.side
        observeOrder(useCase.executeMarketOrder(OrderSideMapper.toJalteRel(side), rate, amount, quantity), side, amount, OrderType.Market)
    }

    /**
     * Places a limit order of the chosen side at the form's limit price (the use case's executeOrder); each step of
     * it lands in orderState, as a market order's does.
     */
    fun executeLimitOrder(price: Double, amount: Double, quantity: Double) {
        val side = _uiState.value.side
        observeOrder(useCase.executeOrder(OrderSideMapper.toJalteRel(side), price, amount, quantity), side, amount, OrderType.Limit)
    }

    /** Runs an order's flow on IO and hands each of its steps to orderState. */
    private fun observeOrder(order: Flow<Any?>, side: OrderSide, amount: Double, type: OrderType) {
        // Each emission is cast to Outcome, and the generic types aren't checked at runtime.
        order.flowOn(Dispatchers.IO)
            .onEach { ObserveOrderLambda(this, side, amount, type)(it as Outcome<String, QtTradeResult>) }
            .launchIn(viewModelScope)
    }

    /** The toolbar's favourite (TradeToolbar): the server toggles the pair, and the form takes the new status. */
    fun toggleFavourite() {
        // Does nothing while no pair is selected.
        val coin = _uiState.value.pairInfo ?: return
        viewModelScope.launch {
            // Only a Success changes the flag: data equal to true marks the pair as a favourite,
            // and any other data clears it.
            qtMasterRepo.toggleFavCoin(coin.pairId).collect { result ->
                if (result is Outcome.Success) _uiState.update { it.copy(isCoinFavourite = result.data == true) }
            }
        }
    }

    fun refreshState() {
        // Missing user or KYC info makes the repository start over, and its flows refill these
        // fields through init's collectors.
        if (_uiState.value.userInfo == null || _uiState.value.kycInfo == null) {
            userProvider.reset()
        }
        if (_uiState.value.pairInfo == null) {
            selectPair(
                _uiState.value.pairInfo?.tradePairName.orEmpty(),
                jalteRel.OrderSide.BUY.value,
                OrderType.Market.value
            )
        }
        // Calls disconnect only when both a pair is loaded and the session is active.
        if (_uiState.value.pairInfo != null && _uiState.value.isActiveSession) {
            useCase.disconnect()
        }
        // The pair name goes through loadDailyLimit's KYC and bank checks, so it may load nothing.
        loadDailyLimit(
            _uiState.value.pairInfo?.tradePairName.orEmpty()
        )
    }

    override fun onCleared() {
        useCase.connect()
        super.onCleared()
    }

    override fun onConnectivityChange(isOnline: Boolean) {
        // Reacts only to a change from offline to online, judged by the isOnline value stored
        // before this call.
        if (_uiState.value.isOnline.not() && isOnline) {
            connectivityJob?.cancel()
            // Resend the last socket request with subscribe set once the connection is back
            connectivityJob = viewModelScope.launch {
                // The 500 ms wait runs before the resend, and cancelling connectivityJob during it
                // drops the resend.
                delay(500)
                // With no earlier request, nothing is resent.
                socketStatus.qtSocket.lastRequest?.let {
                    socketStatus.qtSocket.enqueueRequest(
                        it.copy(subscribe = true)
                    )
                }
            }
            refreshState()
        }
        // Stored last, so the transition check above compares against the previous state.
        _uiState.update { it.copy(isOnline = isOnline) }
    }
}
