/*
 * Joins QT coin data from a master repository, a local coin store and a network API, and exposes
 * it to callers as StateFlows. A listing request cancels the previous collection job and starts a
 * new one, whose collector filters coins into quoteCurrencyState; the init block separately starts
 * collecting recent search coins for this instance. Network calls turn API results into
 * ResultOutcome values and default missing fields to empty lists, empty strings or zero.
 * clearCache needs processQuote to have set priceHandler first; then, on each successful
 * quote-currency state, it notifies the handler and launches one subscription per currency code.
 */
package jalterel.repository

import result.ApiResult
import app.core.Outcome
import app.core.ResultOutcome
import app.core.orZeroDouble
import app.core.orZeroLong
import app.core.safeFlow
import app.core.toFailureResult
import app.datastore.ZSettings
import app.callbacks2.CoinRealmDao
import app.callbacks2.CoinSortOrder
import app.alrilia.QtSocketCallback
import app.media.LambdaDispatcher
import jalterel.network.QtApi
import jalterel.data.FeeData
import jalterel.data.QtFeesData
import jalterel.data.QtTradeData
import jalterel.data.QtTradeError
import jalterel.data.TradeData
import jalterel.data.TrendingPairData
import logging.Logger3
import fee.mapper.ConfigDataMapper
import fee.mapper.FeeMappers
import fee.mapper.TrendingPairMapper
import jalteRel.OrderSide
import jalteRel.OrderType
import com.ralrevik.core.db.objects.ZCoinCategory
import com.ralrevik.core.db.objects.ZInstantCoin
import com.ralrevik.core.db.objects.ZQuoteCurrency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.time.Clock
import java.time.ZonedDateTime

class QtRepoImpl(
    private val qtMasterRepo: QtMasterRepo,
    val qtApi: QtApi,
    val settings: ZSettings,
    private val trendingPairMapper: TrendingPairMapper,
    private val dailyLimitMapper: ConfigDataMapper,
    private val qtFeesMapper: FeeMappers,
    val localQTDataProvider: CoinRealmDao,
    logger: Logger3
) : QtRepo {

    /**
     * Every log line from this repository carries the class's simple name as its tag.
     */
    val logger: Logger3 = logger.withTag(QtRepoImpl::class.simpleName ?: "")

    /**
     * All background work here runs on the IO dispatcher. The scope gets a plain Job, so an
     * uncaught exception in any launched coroutine cancels the scope and every sibling job with
     * it.
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Set by processQuote and read by clearCache, which throws if it is still null when a success
     * arrives.
     */
    var priceHandler : QtSocketCallback? = null

    /**
     * Keeps the current listing collection so that the next placeOrder call can cancel it.
     */
    private var subscriptionJob : Job? = null

    override fun getQuoteCurrencies(): StateFlow<Outcome<String, List<ZQuoteCurrency>>> {
        return qtMasterRepo.quoteCurrencyState
    }

    override fun getCoinCategories(): StateFlow<Outcome<String, List<ZCoinCategory>>> {
        return qtMasterRepo.coinCategoryState
    }


    /**
     * Call this before clearCache receives a successful quote-currency state; it also empties
     * recentSearchCoins.
     */
    override fun processQuote(priceHandler: QtSocketCallback) {
        logger.d("Setting Price Handler +$priceHandler")
        recentSearchCoins.clear()
        this.priceHandler = priceHandler
    }

    override fun observeDailyLimit(initialLimit:Long): Flow<Outcome<String, Boolean>> {
        return qtMasterRepo.observeFavCoin(initialLimit)
    }

    /**
     * Starts as Loading and is written only through getQtState, which is how CoinListCollector
     * reaches it. It and the next two fields are declared above the init block, so they are
     * already set when the init block passes this instance on.
     */
    private val quoteCurrencyState = MutableStateFlow<Outcome<String, List<ZInstantCoin>>>(
        Outcome.Loading
    )

    val recentSearchCoins = mutableListOf<Pair<String,String>>()

    val coinListingState = MutableStateFlow<List<ZInstantCoin>>(emptyList())

    init {
        // Collection runs for the life of coroutineScope; the returned job is not kept, so
        // placeOrder never cancels it.
        RecentCoinListingFlow(localQTDataProvider.getRecentSearchCoins(), this)
            .flowOn(Dispatchers.IO)
            .launchIn(coroutineScope)
    }

    override fun getLoadingState():  MutableStateFlow<List<ZInstantCoin>>{
        return this.coinListingState
    }

    /**
     * Cancels any running listing job and starts collecting the coins for the given
     * options from the local provider; CoinListCollector filters them into the QT state.
     */
    // Refreshes run on IO threads at once (quote and category loaders, favourites): one at a time, so
    // each replaces the job before it and no listing collector is left running.
    @Synchronized
    override fun placeOrder(
        initialLimit: Long,
        quoteCurrency: String,
        newCategory: CoinSortOrder?,
        selectedCategory: String?,
        isFavorite: Boolean,
        topGainerSort: Boolean
    ) {
        logger.d("Pre subscription check for qt -> $subscriptionJob")

        // cancel does not wait for the old job to finish, so the old and new jobs can overlap
        // briefly. The old job's cancellable flow then stops at its next emission.
        subscriptionJob?.cancel()

        logger.d("Pre subscription check post cancel for qt -> $subscriptionJob")

        // selectedCategory also serves as the collector's text query, so a selected category
        // filters by name or symbol unless isFavorite or topGainerSort takes priority.
        subscriptionJob = coroutineScope.launch {
            // cancellable() checks for cancellation on each emission, so a replaced job does not
            // write a stale list into the QT state after it is cancelled.
            localQTDataProvider.getCoins(
                initialLimit,
                quoteCurrency,
                newCategory,
                selectedCategory,
                isFavorite,
                topGainerSort
            ).cancellable().collect(CoinListCollector(this@QtRepoImpl, isFavorite, topGainerSort, selectedCategory, this))
        }
    }

    override suspend fun fetchRates(pairSymbol: String): ResultOutcome<String, QtFeesData> {
        return when (val response = qtApi.getPairFee(pairSymbol)) {
            is ApiResult.ApiResultSuccess -> {
                val data = response.data.body
                // A successful response with no body becomes a generic error outcome instead of an
                // empty fee set.
                if (data == null) {
                    return ResultOutcome.ErrorOutcome(message = "An error has occurred, please try again.")
                } else {
                    // Each of the four slab lists and the four fee lists is mapped separately. A
                    // missing list, or a missing fees object, becomes an empty list, so QtFeesData
                    // never holds a null list.
                    data.run {
                        ResultOutcome.SuccessOutcome(
                            data = QtFeesData(
                                limitBuy = limitBuy?.map { qtFeesMapper.feeSlabDataMapper.mapFeeSlabData(it) } ?: emptyList(),
                                limitSell = limitSell?.map { qtFeesMapper.feeSlabDataMapper.mapFeeSlabData(it) } ?: emptyList(),
                                marketBuy = marketBuy?.map { qtFeesMapper.feeSlabDataMapper.mapFeeSlabData(it) } ?: emptyList(),
                                marketSell = marketSell?.map { qtFeesMapper.feeSlabDataMapper.mapFeeSlabData(it) } ?: emptyList(),
                                fees = FeeData(
                                    limitBuy = fees?.limitBuy?.map { qtFeesMapper.feeMapper.map(it) } ?: emptyList(),
                                    limitSell = fees?.limitSell?.map { qtFeesMapper.feeMapper.map(it) } ?: emptyList(),
                                    marketBuy = fees?.marketBuy?.map { qtFeesMapper.feeMapper.map(it) } ?: emptyList(),
                                    marketSell = fees?.marketSell?.map { qtFeesMapper.feeMapper.map(it) } ?: emptyList(),
                                )
                            )
                        )
                    }
                }
            }
            is ApiResult.ApiResultFailure -> {
                response.error.toFailureResult()
            }
        }

    }

    /**
     * Clears the local database and then refreshes coin categories. It returns true whenever both
     * calls finish; an exception from either one propagates to the caller.
     */
    override suspend fun isLimitReached(): Boolean {
        logger.d("Fetching coin list from server &clearing local db")
        localQTDataProvider.clearDatabase()
        qtMasterRepo.refreshCoinCategories()
        return true
    }

    override fun observeCoinPairs(pairCode: String) =
        safeFlow { GetDailyLimitInfoCoroutine(this@QtRepoImpl, pairCode).invoke(this) }

    override suspend fun requestQuote(
        baseCurrency: String,
        quoteCurrency: String,
        orderSide: OrderSide,
        price: Double,
        qty: Double,
        orderType: OrderType,
        tradeValue: Double
    ): ResultOutcome<QtTradeError, QtTradeData> {
        // Builds the pair symbol, for example "btc" and "inr" become "BTC-INR".
        val symbol = "$baseCurrency-$quoteCurrency".uppercase()
        val side = orderSide.value
        val type = orderType.value
        return when (val response = qtApi.placeOrder(symbol, side, price, qty, type, tradeValue)) {
            is ApiResult.ApiResultSuccess -> {
                val data = response.data
                val statusCode = data.statusCode
                val errorMessage = "An error has occurred, please try again."
                val description = data.description
                val body = data.body
                // Even a successful API result is sorted by its status code: 200 is a trade, 126
                // may carry rates, and anything else is an error with a message.
                when (statusCode) {
                    200 -> {
                        // Missing trending fields fall back to an empty string or zero, and a
                        // missing list becomes empty.
                        val trendingData = body?.trendingCoins?.map {
                            TrendingPairData(
                                baseCurrencyName = it.baseCurrencyName ?: "",
                                currencyFullName = it.currencyFullName ?: "",
                                tradePairId = it.tradePairId.orZeroLong(),
                                icon = it.icon ?: "",
                                currentPrice = it.currentPrice.orZeroDouble(),
                                percentDiff = it.priceChange.orZeroDouble(),
                                tradePairCode = it.tradePairCode ?: ""
                            )
                        } ?: emptyList()

                        // A 200 body without a trade object throws a NullPointerException here
                        // instead of returning an error outcome.
                        val tradeData = body?.trade?.run {
                            TradeData(
                                orderId = orderId.orZeroLong(),
                                price = this.price.orZeroDouble(),
                                quantity = this.qty.orZeroDouble(),
                                tradeValue = this.tradeValue.orZeroDouble(),
                                fees = fees.orZeroDouble(),
                                tdsValue = tdsValue.orZeroDouble(),
                                totalAmount = totalAmount.orZeroDouble(),
                                statusCode = statusCode
                            )
                        }!!

                        ResultOutcome.SuccessOutcome(
                            data = QtTradeData(
                                newCoins = trendingData,
                                trade = tradeData
                            )
                        )
                    }
                    126 -> {
                        val buyRate = body?.trade?.buyRate
                        val sellRate = body?.trade?.sellRate
                        // When both rates are present, the error has an empty message and carries
                        // the rates and status code in errorData; if either rate is missing, only
                        // a message is returned.
                        if ( buyRate != null && sellRate != null ) {
                            ResultOutcome.ErrorOutcome(
                                message = "",
                                errorData = QtTradeError(
                                    buyRate = buyRate,
                                    sellRate = sellRate,
                                    statusCode = statusCode
                                )
                            )
                        } else {
                            ResultOutcome.ErrorOutcome(
                                message = if ( description.isNullOrBlank() ) errorMessage else description
                            )
                        }
                    }
                    else -> ResultOutcome.ErrorOutcome(
                        message = if (description.isNullOrBlank()) errorMessage else description
                    )
                }
            }
            is ApiResult.ApiResultFailure -> {
                // A transport failure reports the description carried by the failed result.
                ResultOutcome.ErrorOutcome( message = response.data.description )
            }
        }
    }

    override fun getQtState(): MutableStateFlow<Outcome<String, List<ZInstantCoin>>> {
        return quoteCurrencyState
    }

    override fun saveInstantCoin(coin: ZInstantCoin) {
        // Fire and forget: the method returns before the pair id and current UTC time in epoch
        // milliseconds are stored.
        coroutineScope.launch {
            qtMasterRepo.addRecentSearch(
                coin.pairId,
                ZonedDateTime.now(Clock.systemUTC()).toInstant().toEpochMilli()
            )
        }
    }

    override  fun clearCache() {
        // Every call starts another collector on the shared state, so two calls notify the handler
        // twice for each success. Failure and Loading states are ignored.
        qtMasterRepo.quoteCurrencyState.onEach {
            when(it) {
                is Outcome.Failure -> {

                }
                Outcome.Loading -> {

                }
                is Outcome.Success -> {
                    val data = it.data

                    if ( priceHandler == null ) {
                        // Thrown inside a job launched on coroutineScope, this ends the collection
                        // and also cancels the scope through its plain Job.
                        throw Exception("PriceHandler need to be set before calling this" )
                    }

                    logger.d("Price Handler Set")

                    logger.d("Calling ListenQtSocketResponse")

                    logger.d("Calling subscribeAllCurrenciesListing")

                    // The handler receives this repository through the dispatcher.
                    priceHandler?.onEvent(LambdaDispatcher(this, 3))

                    logger.d("Calling subscribeAllCurrenciesListingWithZQuoteCurrency")

                    // A null list is treated as empty. Each currency code gets its own coroutine,
                    // so the subscriptions run concurrently and in no fixed order.
                    data.orEmpty().toMutableList().forEach {
                        coroutineScope.launch {
                            SubscribeListingJob(this@QtRepoImpl, it.code).run()
                        }
                    }
                }
            }
        }.launchIn(coroutineScope)
    }
}
