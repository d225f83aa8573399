/*
 * Runs trades for one coin and quote currency pair at a time. It keeps the pair, its quote state
 * and a fee cache in this object, and passes this instance to helper classes that do the
 * calculations, trades and background work. The caller must register a price handler with
 * subscribe before choosing the pair with setCredentials, because setCredentials throws without
 * one. setCredentials then resets state, clears cached fees and starts a pair listener. Estimates,
 * fee schedules and orders come back as flows, and a filled limit order or a balance failure calls
 * disconnect, which launches the balance fetch.
 */
package jalteRel

import app.media.LambdaDispatcher
import app.core.Outcome
import app.core.ResultOutcome
import app.core.emitError
import app.core.emitSuccess
import app.core.orFalse
import app.core.orZeroDouble
import app.core.resolveFees
import app.core.safeFlow
import app.crypto.model.FeeTdsData
import app.datastore.PreferenceKey
import app.datastore.ZSettings
import app.di.modules.PriceListener
import co.touchlab.kermit.Logger
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.ralrevik.core.db.objects.ZInstantCoin
import jalterel.data.QtFeeSummaryData
import jalterel.data.QtTradeError
import jalterel.data.QtTradeResult
import jalterel.repository.QtMasterRepo
import jalterel.repository.QtRepo
import wallet.repo.WalletRepository

/**
 * Helpers such as the balance fetch, the summary calculators and the market trade receive this
 * instance, so its internal fields act as shared state for them.
 */
class JalteRelUseCaseImpl(
    internal val walletRepo: WalletRepository,
    internal val qtRepo: QtRepo,
    internal val qtMasterRepo: QtMasterRepo,
    internal val settings: ZSettings,
    internal val marketCalculator: FeeCalculator,
    internal val limitCalculator: FeeTiers,
    log: Logger
) : TradingGateway {
    /**
     * Every launch in this class passes Dispatchers.Default, so the Main dispatcher is only the
     * fallback context.
     */
    internal val scope = CoroutineScope(Dispatchers.Main)
    internal val stateFlow = MutableStateFlow(QuotePairInfo())
    open override val  state: StateFlow<QuotePairInfo> = stateFlow
    /**
     * Keys have the form "type-side", built from OrderType.value and OrderSide.value. One
     * successful fetch fills every type and side combination, and setCredentials empties the map
     * when the pair changes.
     */
    internal val tradeFeeCache = mutableMapOf<String, List<FeeTdsData>>()

    /**
     * Holds the latest estimateOrder job. connect cancels it, so starting a new estimate stops the
     * previous one.
     */
    private var marketOrderJob: Job? = null
    internal var subscriptionJob: Job? = null
    internal var priceCallback: ((tokenPrice: Double, usdtPriceRate: Double) -> Unit) = {
            _, _ ->
    }
    internal var priceHandler: PriceListener? = null
    internal var coinCode: String? = null
    internal var quoteCurrency: String? = null
    /**
     * Stays null until setCredentials runs. getAccount switches its observed coin whenever this
     * value changes.
     */
    internal val pairFlow = MutableStateFlow<Pair<String, String>?>(null)

    /**
     * Falls back to an empty tag when the class has no simple name.
     */
    internal val log = log.withTag(JalteRelUseCaseImpl::class.simpleName ?: "")


    /**
     * Resets the price callback to a no-op and cancels any running estimate job. It has no other
     * effect.
     */
    override fun connect() {
        priceCallback = {
            _, _ ->
        }
        marketOrderJob?.cancel()
    }

    /**
     * The handler is stored before onEvent is called, so setCredentials passes its handler check
     * once this returns.
     */
    override fun subscribe(priceHandler: PriceListener) {
        log.d("Setting price handler for pair -> $priceHandler")
        this.priceHandler = priceHandler
        priceHandler.onEvent(LambdaDispatcher(this, 4))
        log.d("Price Handler Set Local Ref: ${this.priceHandler}   Arg Ref: $priceHandler")
    }

    /**
     * Despite its name, this refreshes the balance for the current pair and needs setCredentials
     * to have run first.
     */
    override fun disconnect() {
        val currentCoinCode = coinCode
        val currentQuoteCurrency = quoteCurrency
        if (currentCoinCode.isNullOrBlank() || currentQuoteCurrency.isNullOrBlank()) {
            log.e("CoinCode & QuoteCurrency Is Not Set, call initialize before calling this")
            return
        }

        log.d("Balance : Refreshing")
        val pair = coinCode.orEmpty() to quoteCurrency.orEmpty()

        // Skips the launch while a balance load is already flagged, so repeated calls do not stack
        // requests.
        if (state.value.balance.isLoading) {
            log.d("Balance : Request already in progress")
            return
        }
        scope.launch(context = Dispatchers.Default) {
            // The quote currency is passed before the coin code.
            FetchBalanceSuspend(this@JalteRelUseCaseImpl, pair.second, pair.first)()
        }
    }

    /**
     * The replay of one lets a collector that subscribes after the job has run still receive its
     * error.
     */
    override fun estimateOrder(orderSide: OrderSide, quantity: Double, isRefresh: Boolean): Flow<Any?> {
        val flow = MutableSharedFlow<Outcome<String, QtFeeSummaryData>>(replay = 1)
        // Calling connect first cancels the previous estimate job before the new one replaces it.
        connect()

        marketOrderJob = scope.launch(context = Dispatchers.Default) {
            // The coin code and quote currency come from the pair info in state. If either is
            // missing, an error is emitted and the job ends.
            val coinCode = state.value.info?.coinCode ?: run {
                flow.emitError("Unable to fetch coin code. Please retry")
                return@launch
            }
            val currency = state.value.info?.quoteCurrency ?: run {
                flow.emitError("Unable to fetch quote currency. Please retry")
                return@launch
            }
        }

        return flow
    }

    override fun estimateBuy(
        orderSide: OrderSide,
        price: Double,
        quantity: Double,
        amount: Double
    ): Flow<Any?> {
        // The GST flag defaults to false when the setting is absent.
        return safeFlow<QtFeeSummaryData> {
            MarketPriceSummary(
                this@JalteRelUseCaseImpl,
                orderSide,
                amount,
                settings.getData(PreferenceKey.GstEnabledKey).orFalse(),
                this
            ).collectSummary()
        }
    }

    override fun fetchFeeSchedule(
        side: OrderSide,
        type: OrderType
    ): Flow<Outcome<String, List<FeeTdsData>>> {

        log.d("Pair Fee : Fetching - Side : $side || Type : $type")
        // On a cache hit, the fee list is emitted as a success without any network call.
        val tradeFee = tradeFeeCache["${type.value}-${side.value}"]
        if(tradeFee != null){
            log.d("Pair Fee : Passed From Cache")
            return flow {
                emit(Outcome.Success(tradeFee))
            }
        }

        return safeFlow{
            // The pair is sent as "coin-quote", for example coin "ABC" and quote "XYZ" become
            // "ABC-XYZ".
            val response  = qtRepo.fetchRates(listOf(coinCode, quoteCurrency).joinToString("-"))
            when(response){
                is ResultOutcome.ErrorOutcome -> {
                    log.d("Pair Fee : Error - $response")
                    emitError(response.message)
                }
                is ResultOutcome.SuccessOutcome -> {
                    log.d("Pair Fee : Success & saved in cached")
                    // Fills the cache for every combination from one response, so later requests
                    // for another side or type are served from memory.
                    OrderType.entries.forEach {
                        t ->
                        OrderSide.entries.forEach {
                            s ->

                            val feeList = resolveFees(t, s, response.data)
                            tradeFeeCache["${t.value}-${s.value}"] = feeList
                        }
                    }
                    emitSuccess(resolveFees(type, side, response.data))
                }
            }
        }
    }

    override fun placeOrder(
        orderSide: OrderSide,
        price: Double,
        quantity: Double,
        amount: Double,
        isRefresh: Boolean,
        isCompleteBalance: Boolean
    ): Flow<Any?> {
        // The calculator emits into this collector. The GST flag again defaults to false.
        return flow<Outcome<String, QtFeeSummaryData>> {
            LimitPriceSummaryCalculator(
                this@JalteRelUseCaseImpl,
                settings.getData(PreferenceKey.GstEnabledKey).orFalse(),
                orderSide,
                price,
                amount,
                quantity,
                isCompleteBalance
            ).invoke(this)
        }.onStart {

        }.onCompletion {

        }
    }

    override fun executeOrder(
        orderSide: OrderSide,
        price: Double,
        amount: Double,
        quantity: Double
    ): Flow<Any?> {
        return safeFlow {
            log.d("""
                |Executing Limit Order
                |Side : $orderSide || Limit Price : $price
                |Amount : $amount || Quantity : $quantity
                |""".trimMargin()
            )
            // Pair info is required before quoting. Without it, an error is emitted and no request
            // is made.
            val info = state.value.info
            if(info == null){
                log.e("Executing Limit Order : Pair info not found")
                emitError("Unable to fetch pair info")
                return@safeFlow
            }
            // Sends the better of the current price and the given limit. For example, a buy with
            // buyPrice 100 and limit 105 sends 100, and a sell with sellPrice 98 and limit 95
            // sends 98.
            val maxAllowedPrice = when(orderSide){
                OrderSide.BUY -> min(state.value.pricing?.buyPrice.orZeroDouble(), price)
                OrderSide.SELL -> max(state.value.pricing?.sellPrice.orZeroDouble(), price)
            }

            val response = qtRepo.requestQuote(
                coinCode = coinCode.orEmpty(),
                quoteCurrency = quoteCurrency.orEmpty(),
                quantity = quantity,
                side = orderSide,
                tradeType = OrderType.Limit,
                price = maxAllowedPrice,
                amount = amount
            )

            when(response){
                is ResultOutcome.ErrorOutcome -> {
                    log.e("Executing Limit Order : Order execution failed : $response")

                    // Only balance-related failures trigger a balance refresh before the error is
                    // emitted.
                    if(response.errorData?.isBalanceIssue.orFalse()){
                        disconnect()
                    }
                    (this as FlowCollector<Outcome<Any?, Nothing>>).emitError(response.message, data = response.errorData)
                }
                is ResultOutcome.SuccessOutcome -> {
                    log.d("Executing Limit Order : Order executed successfully")
                    // Refreshes the balance after a fill. Missing totals, quantities and prices in
                    // the response become zero.
                    disconnect()
                    val queryResult = QtTradeResult(
                        finalAmount = response.data?.trade?.totalAmount.orZeroDouble(),
                        quantity = response.data?.trade?.quantity.orZeroDouble(),
                        price = response.data?.trade?.price.orZeroDouble(),
                        side = orderSide,
                        type = OrderType.Limit,
                        statusCode = response.data?.trade?.statusCode!!,
                        newCoins = response.data.newCoins
                    )
                    emitSuccess(data = queryResult)
                }
            }
        }
    }



    override fun executeMarketOrder(
        orderSide: OrderSide,
        price: Double,
        amount: Double,
        quantity: Double
    ): Flow<Outcome<QtTradeError, QtTradeResult>> = flow {
        // Emits Loading first, so collectors see progress before MarketTrade emits its own
        // results.
        emit(Outcome.Loading)
        MarketTrade(this@JalteRelUseCaseImpl, orderSide, price, amount, quantity).execute(this)
    }

    /**
     * flatMapLatest drops the previous pair's observation when the pair changes, and a null pair
     * yields an empty flow.
     */
    override fun getAccount(): Flow<ZInstantCoin?> =
        pairFlow.flatMapLatest { pair -> pair?.let { qtMasterRepo.observeInstantCoin(it.first, it.second) } ?: emptyFlow() }

    override fun setCredentials(
        coinCode: String,
        quoteCurrency: String
    ) {
        // A price handler must be registered with subscribe before this call.
        if (priceHandler == null) throw Exception("PriceHandler need to be set before calling this")
        this.coinCode = coinCode
        this.quoteCurrency = quoteCurrency
        pairFlow.value = coinCode to quoteCurrency

        // The state and fee cache are cleared because both belong to the previous pair.
        stateFlow.update { QuotePairInfo() } // Reset Old State
        tradeFeeCache.clear()

        if (priceHandler == null) throw Exception("PriceHandler need to be set before calling this")
        log.d("Fetching coinCode : $coinCode || quoteCurrency : $quoteCurrency")

        log.d("Subscription Job Pre Instance Check -> $subscriptionJob")
        // Cancels any listener for the previous pair before starting the new one, so only one
        // subscription job runs at a time.
        subscriptionJob?.cancel()
        log.d("Subscription Job Post Cancel Instance Check -> $subscriptionJob")

        subscriptionJob = scope.launch(context = Dispatchers.Default){
            ListenPairInfoCoroutine(this@JalteRelUseCaseImpl, coinCode, quoteCurrency)()
        }
        log.d("Initialize Successfully CoinCode : $coinCode || QuoteCurrency : $quoteCurrency")

    }

}
