/*
 * Keeps a local database of coins, quote currencies, categories and favorites in step with the
 * network API, and exposes that database as observable state. The init block subscribes to two
 * database flows and copies each emission into a state flow, so the state flows only ever reflect
 * what is stored locally. Refreshing works the other way: refreshCoinCategories fetches from the
 * API and writes to the database, and the database flows then push the new rows to the state. The
 * remaining methods either read single rows or pass writes straight to the data access object.
 */
package jalterel.repository

import app.callbacks2.CoinRealmDao
import app.core.AppConfig
import app.core.Outcome
import app.core.orZeroLong
import app.core.safeFlow
import app.datastore.PreferenceKey
import app.datastore.ZSettings
import com.ralrevik.core.db.objects.ZCoinCategory
import com.ralrevik.core.db.objects.ZInstantCoin
import com.ralrevik.core.db.objects.ZFavCoin
import com.ralrevik.core.db.objects.ZQuoteCurrency
import app.coin.mapper.CoinMapper
import fee.mapper.QuoteCurrencyMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger3
import result.ApiResult
import jalterel.network.QtApi

internal class QtMasterRepoImpl(
    internal val qtApi: QtApi,
    internal val settings: ZSettings,
    private val coinMapper: CoinMapper,
    private val quoteCurrencyMapper: QuoteCurrencyMapper,
    internal val localQTDataProvider: CoinRealmDao,
    private val buildKonfig: AppConfig,
    logger: Logger3
) : QtMasterRepo {

    private val logger = logger.withTag("QtMasterRepo")
    /**
     * Despite the names, coins holds the quote currency list and quoteCurrencies holds the coin
     * categories. Both stay Loading until the database flow first emits.
     */
    private val coins: MutableStateFlow<Outcome<String, List<ZQuoteCurrency>>> = MutableStateFlow(Outcome.Loading)
    private val quoteCurrencies: MutableStateFlow<Outcome<String, List<ZCoinCategory>>> = MutableStateFlow(Outcome.Loading)
    internal val favorites: MutableStateFlow<Outcome<String, Boolean>> = MutableStateFlow(Outcome.Loading)

    init {
        // Each collector sets Success on every database emission. The refresh methods therefore
        // never touch these state flows directly; writing to the database is enough.
        val appScope = CoroutineScope(SupervisorJob())
        // keep the state flows in sync with the local database
        localQTDataProvider.getQuoteCurrenciesFlow()
            .onEach { coins.value = Outcome.Success(it) }
            .flowOn(Dispatchers.IO)
            .launchIn(appScope)
        localQTDataProvider.getCoinCategoriesFlow()
            .onEach { quoteCurrencies.value = Outcome.Success(it) }
            .flowOn(Dispatchers.IO)
            .launchIn(appScope)
    }

    override val quoteCurrencyState get() = coins
    override val coinCategoryState get() = quoteCurrencies
    override val favCoinState get() = favorites

    override fun getInstantCoin(coinCode: String, quoteCurrency: String): ZInstantCoin =
        localQTDataProvider.getInstantCoin(coinCode, quoteCurrency)

    override fun observeFavCoin(coinId: Long): Flow<Outcome<String, Boolean>> = safeFlow {
        emit(Outcome.Success())
        localQTDataProvider.changeFavoriteStatus(coinId)
    }

    override fun toggleFavCoin(pairId: Long): Flow<Outcome<String, Boolean>> = safeFlow {
        // Passes this repository and the current flow collector to ToggleFavCoinCoroutine, which
        // decides what to emit.
        ToggleFavCoinCoroutine(this@QtMasterRepoImpl, pairId)(this)
    }

    override fun observeInstantCoin(coinCode: String, quoteCurrency: String): Flow<ZInstantCoin> =
        localQTDataProvider.getCoinByPairCoinCodeNQuote(coinCode, quoteCurrency)

    /**
     * The three steps run one after another. An exception from fetchCoinsAndCurrencies, such as a
     * missing country code, stops favorites and categories from being fetched.
     */
    override suspend fun refreshCoinCategories() {
        // fetch and store coins in db
        fetchCoinsAndCurrencies()
        // fetch user favorites and store in db
        val token = settings.getString(PreferenceKey.AuthTokenKey)
        // A null or empty auth token skips only the favorites step. Coins and categories still
        // refresh.
        if (token.isNullOrEmpty().not()) {
            fetchFavorites()
        }
        // fetch categories and store in db
        fetchCoinCategories()
    }

    override fun convertCurrency(pair: String, side: String): String {
        // The pair must contain "-", or parts[1] throws. For example, "BTC-INR" with side "buy"
        // gives "?currency=BTC-INR&currencyCode=INR&type=buy".
        val parts = pair.split("-")
        val quote = parts[0]
        val base = parts[1]
        return "${buildKonfig.jalteRelUrl}?currency=$pair&currencyCode=$base&type=$side"
    }

    override suspend fun updateCoinOrder(firstId: Long, secondId: Long) {
        localQTDataProvider.updateCoinOrder(firstId,secondId)
    }

    override suspend fun addRecentSearch(pairId: Long, timeStamp: Long) {
        localQTDataProvider.insertRecentSearchCoin(pairId, timeStamp)
    }

    private suspend fun fetchCoinCategories() {
        // The stored categories are read before the network call so the fetched list can be
        // compared against them.
        val coinQuoteCurrencies = localQTDataProvider.getCoinCategories()
        val countryCode = settings.getString(PreferenceKey.CountryCodeKey)
        if (countryCode.isNullOrEmpty()) {
            throw Exception("Country Code is not set")
        }
        when (val result = qtApi.getInstantCoinCategories(countryCode)) {
            is ApiResult.ApiResultSuccess -> {
                // The API returns categories grouped by quote currency. For example, {"INR": [a,
                // b], "USDT": [c]} flattens to three rows whose quoteCurrency is "INR", "INR" and
                // "USDT". A missing body gives an empty list.
                val order = result.data.body?.categories?.flatMap { map ->
                    map.value.map {
                        ZCoinCategory().apply {
                            quoteCurrency = map.key
                            sequence = it.sequence.orZeroLong()
                            categoryName = it.categoryName.orEmpty()
                            categoryID = it.categoryID.orZeroLong()
                        }
                    }
                }.orEmpty()
                // Comparing as sets ignores order and duplicates, so [a, b] against [b, a] causes
                // no write. If the body was missing, the empty set differs from any non-empty
                // stored set, and an empty list is inserted.
                if (coinQuoteCurrencies.toSet() != order.toSet()) {
                    logger.d { "Insert Coin Categories to DB" }
                    localQTDataProvider.insertCategories(ArrayList(order))
                }
            }
            is ApiResult.ApiResultFailure -> Unit
        }
    }

    private suspend fun fetchCoinsAndCurrencies() {
        val countryCode = settings.getString(PreferenceKey.CountryCodeKey)
        if (countryCode.isNullOrEmpty()) {
            throw Exception("Country Code is not set")
        }
        // fetch quote currency from db
        val quoteCurrenciesFromDb = localQTDataProvider.getQuoteCurrencies()
        // A failure result is ignored, which leaves the database and therefore the state flows
        // unchanged.
        when (val result = qtApi.getInstantCoins(countryCode)) {
            is ApiResult.ApiResultSuccess -> {
                val data = result.data
                val coins = data.body?.tradePairs?.map {
                    coinMapper.invoke(it)
                }.orEmpty()
                logger.d { "Insert Coins to DB" }
                // Coins are written on every successful fetch, with no comparison against stored
                // rows.
                localQTDataProvider.insertCoins(coins)

                val fetchedQuoteCurrencies = data.body?.quoteCurrencies?.map {
                    quoteCurrencyMapper.invoke(it)
                }.orEmpty()
                // Unlike the category check, this compares codes as ordered lists. Stored ["INR",
                // "USDT"] against fetched ["USDT", "INR"] therefore triggers a write even though
                // the codes match.
                if (fetchedQuoteCurrencies.map { it.code } != quoteCurrenciesFromDb.map { it.code }) {
                    logger.d { "Insert Quote Currencies to DB" }
                    localQTDataProvider.insertCurrencies(fetchedQuoteCurrencies)
                }
            }
            is ApiResult.ApiResultFailure -> Unit
        }
    }

    private suspend fun fetchFavorites() {
        when (val result = qtApi.getFavCoins()) {
            is ApiResult.ApiResultSuccess -> {
                // Only the pairId of each returned favorite is kept, and each one becomes its own
                // ZFavCoin row.
                val ids = result.data.body?.map { it.pairId.orZeroLong() }.orEmpty()
                localQTDataProvider.insertFavCoins(ids.map { ZFavCoin().apply { pairId = it } })
            }
            is ApiResult.ApiResultFailure -> Unit
        }
    }
}
