package app.coin.repository

import result.ApiResult
import app.coin.CoinApi
import app.coin.mapper.CoinMapper
import app.datastore.PreferenceKey
import app.datastore.ZSettings
import app.logging.Logger3
import coin.CoinData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.encodeToString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Caches coin data by currency symbol, loaded from JSON kept in settings or, when nothing is
 * stored, fetched from the API and then saved.
 */
class CoinRepoImpl(
    private val settings: ZSettings,
    private val coinMapper: CoinMapper,
    private val coinApi: CoinApi,

    private val logger: Logger3
) : CoinRepository {

    /**
     * Replaced whole by initData; while it is empty, getCoinData tries to load it again before the
     * lookup.
     */
    private var coins: Map<String, CoinData> = emptyMap()

    init {
        // Loading starts at construction on the Default dispatcher, so the constructor does not
        // wait for it.
        val scope = CoroutineScope(Job())
        scope.launch(Dispatchers.Default) {
            initData()
        }
    }

    override suspend fun refreshCoinData() {
        // Removing the stored list makes initData find no stored coins and fetch from the API
        // again.
        settings.flowSettings.remove(PreferenceKey.CoinsKey.key)
        initData()
    }

    override suspend fun getCoinData(coinCode: String): CoinData? {
        if (coins.isEmpty()) {
            initData()
        }
        return coins[coinCode]
    }

    private suspend fun fetchData(): List<CoinData> {
        // A null country code is passed to the API as an empty string.
        val country = settings.getStringOrDefault(PreferenceKey.CountryCodeKey) ?: ""
        return when (val coins = coinApi.fetchCoinList(country)) {
            is ApiResult.ApiResultSuccess -> coins.value.body?.map {
                coinMapper.mapToCoinData(it)
            } ?: emptyList()

            is ApiResult.ApiResultFailure -> {
                logger.e(message = coins.value.userMessage)
                emptyList()
            }
        }
    }


    private suspend fun initData() {
        try {
            // The "[]" default makes a missing entry decode to an empty list, so the fetch branch
            // runs.
            val storedJson = settings.getStringOrDefault(PreferenceKey.CoinsKey, "[]")
            val storedCoins = Json.decodeFromString<List<CoinData>>(storedJson)

            val coinList = if (storedCoins.isNotEmpty()) {
                storedCoins
            } else {
                val fetchedCoins = fetchData()
                settings.setData(PreferenceKey.CoinsKey, Json.encodeToString(fetchedCoins))
                fetchedCoins
            }
            // When two coins share a symbol, the later one in the list is kept.
            coins = coinList.associateBy { it.currencySymbol }
        } catch (e: Exception) {
            // Stored coins could not be read or loaded: fetch again and only store them
            settings.setData(PreferenceKey.CoinsKey, Json.encodeToString(fetchData()))
        }
    }
}
