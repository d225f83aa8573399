/*
 * Backs the instant-trade coin screen as a view model. It waits on bus events to load trade pairs,
 * coins and stored favourites, then builds currency tabs and a selected-tab state, and turns that
 * state into a stream of coin lists. The selected currency and the favourites toggle arrive
 * through channels and are combined, and each change swaps the coin-list flow via flatMapLatest.
 * The coin list, sort option and favourites are also exposed as LiveData, with progress and toast
 * streams alongside.
 */
package ralrevik.application.ui.main.ui.instant

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus
import kotlinx.coroutines.rx3.asFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import market.StreamRequestFactory
import org.greenrobot.eventbus.EventBus
import app.prefs.PreferenceStore
import app.trade.socket.TradeSocketClient
import app.trade.socket.TrendingCoinConverter
import app.ui.ErrorSnackbar
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.data.remote.apimanager.responses.InstantFavouritesResponse
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.main.ui.instant.models.InstantTradeCoin
import ralrevik.application.utils.DebugLog
import ralrevik.application.utils.EventLiveData
import ralrevik.application.utils.Utils
import ralrevik.application.utils.asMessageEventFlow
import ralrevik.application.utils.filteredFlow
import ralrevik.application.utils.firstOfType

class InstantCoinsFragment : ViewModel() {

    /** The bus events this view model waits for. */
    private val events = asMessageEventFlow()

    init {
        // Runs at construction, so the trade socket connects before any flow below is collected.
        TradeSocketClient.connect(TradeSocketClient.getInstance())
    }

    /**
     * Shared by every eagerly started flow and deferred here, so failures are printed and logged.
     */
    private val exceptionHandler = ExceptionLogger()

    /**
     * Evaluated once at construction; the result is true when no session credentials exist and
     * does not update after a later login.
     */
    val isLoginCardVisible = viewModelScope.async { !Utils.hasSessionCredentials() }

    // Reports progress until the first coin list has been produced
    val fetchingProgress: LiveData<FetchingState> = liveData {
        // The liveData block runs only once an observer is active, so instantCoinsFlow is
        // initialised by then even though it is declared further down.
        emit(FetchingState.Fetching)
        // Suspends until the shared coin flow emits. Its replay is zero, so this waits for the
        // next list emitted after subscribing.
        instantCoinsFlow.first()
        emit(FetchingState.Fetched)
    }

    private val _error = EventLiveData<String>()

    val favouriteTabChannel = Channel<Boolean>()

    /**
     * Despite its name this holds the favourites-tab flag. It starts false, then takes each value
     * sent on favouriteTabChannel, and Eagerly keeps the channel drained from construction.
     */
    val coins = flow {
        emit(false)
        emitAll(favouriteTabChannel)
    }.stateIn(viewModelScope + exceptionHandler, SharingStarted.Eagerly, false)

    val sortOption by lazy { MutableStateFlow<CoinSortingOption?>(null) }

    val sortOptionLiveData = sortOption.asLiveData()

    /**
     * Returns an empty list both when the preference is absent and when its JSON cannot be
     * decoded, so callers never see a parse error.
     */
    private fun readFavourites(): List<InstantFavouritesResponse> {
        return try {
            val string = PreferenceStore.getString("pref_instant_fav_coins")
            if (string != null)
                Json.decodeFromString(ListSerializer(InstantFavouritesResponse.serializer()), string)
            else
                emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Registers under the CoroutineExceptionHandler key, so adding it to a scope makes it that
     * scope's handler and not just an extra element.
     */
    private class ExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            DebugLog.logError(TAG, "Exception happened in coroutine with $context  $exception")
        }
    }

    // Re-reads the stored favourites whenever the favourites call succeeds
    val instantTradeFavourites = flow {
        // The stored list is emitted once at start. It is re-read after each favourites-success
        // event, and replay 1 lets late collectors get the latest list.
        emit(readFavourites())
        events.filteredFlow(ApiEventType.EventCallInstantTradeFavouritesSuccess).collect { emit(readFavourites()) }
    }.flowOn(Dispatchers.IO).shareIn(viewModelScope + exceptionHandler, SharingStarted.Eagerly, 1)

    val instantTradeFavouritesLiveData = instantTradeFavourites.asLiveData()

    val favouritesToastChannel = Channel<FavouritesToast>()

    /**
     * Replay is zero and sharing starts lazily, so each toast reaches only collectors present when
     * it is sent. Until the first observer arrives, senders on the channel suspend.
     */
    val instantTradeFavouritesToast = flow {
        emitAll(favouritesToastChannel)
    }.flowOn(Dispatchers.IO)
        .shareIn(viewModelScope + exceptionHandler, SharingStarted.Lazily, 0)
        .asLiveData()

    val coinsByCurrencySymbol = viewModelScope.async(Dispatchers.IO + exceptionHandler) {
        // Uses the cached coin list if present. Otherwise it waits for the next CoinListResponse
        // event and reads the cache again.
        val coinList = CoinManager.getInstance().getCoinList() ?: run {
            events.firstOfType(ApiEventType.CoinListResponse)
            CoinManager.getInstance().getCoinList()
        }
        if (coinList != null && coinList.coinArrayList != null) {
            // associateBy keeps the last coin for a repeated currency symbol.
            coinList.coinArrayList.associateBy { it.currencySymbol }
        } else {
            emptyMap()
        }
    }

    val tradePair = viewModelScope.async(Dispatchers.IO + exceptionHandler) {
        // An empty cached list triggers a request event, and the cache is re-read only after the
        // matching success event arrives.
        val list = TradeManager.getInstance().getInstantTradePairs()!!.takeIf { it.isNotEmpty() } ?: run {
            EventBus.getDefault().post(
                MessageEvent(
                    ApiEventType.EventCallInstantTradePair.value,
                    "EVENT_CALL_INSTANT_TRADE_PAIR"
                )
            )
            events.firstOfType(ApiEventType.EventCallInstantTradePairSuccess)
            TradeManager.getInstance().getInstantTradePairs()
        }
        // Only pairs with OTC trading enabled are kept.
        if (list.isNotEmpty()) ArrayList(list.filter { it.isOTCTradeEnabled }) else ArrayList()
    }

    // The country's currency comes first; beyond four currencies the rest go into an overflow tab
    val tabs = viewModelScope.async(Dispatchers.Default + exceptionHandler) {
        val pairs = tradePair.await()
        var currencies = ArrayList(pairs).map { it.quoteCurrency }.distinct()
        // Moves the country's currency to the front, for example [USD, INR, EUR] with INR becomes
        // [INR, USD, EUR].
        if (currencies.contains(CountryManager.getInstance().getConfigHolder().getCurrency())) {
            currencies = listOf(CountryManager.getInstance().getConfigHolder().getCurrency()) +
                    (currencies - CountryManager.getInstance().getConfigHolder().getCurrency())
        }
        // With six currencies [INR, USD, EUR, GBP, JPY, AUD] this gives MoreTab, four currency
        // tabs INR to GBP, then OverflowTabs([JPY, AUD]). takeLast(size - 4) holds the two left
        // over.
        if (currencies.size > 4) {
            listOf<TabItem>(TabItem.MoreTab) +
                    currencies.take(4).map { TabItem.CurrencyTab(it) } +
                    TabItem.OverflowTabs(currencies.takeLast(currencies.size - 4).toList())
        } else {
            // MoreTab always leads the list.
            listOf<TabItem>(TabItem.MoreTab) +
                    currencies.map { TabItem.CurrencyTab(it) }
        }
    }

    val selectedTabChannel = Channel<String>()

    /**
     * The country currency is the state until tabs resolve. The first currency tab's currency
     * replaces it, and later channel sends replace that.
     */
    val selectedCurrency = flow<String> {
        val tab = tabs.await().first { it is TabItem.CurrencyTab }
        if (tab is TabItem.CurrencyTab) {
            emit(tab.currency)
        }
        emitAll(selectedTabChannel)
    }.stateIn(
        viewModelScope + exceptionHandler,
        SharingStarted.Eagerly,
        CountryManager.getInstance().getConfigHolder().getCurrency()
    )

    val selectedCurrencyLiveData = selectedCurrency.asLiveData()

    val selectedTabValue = flow {
        // Emits again whenever the currency or the favourites flag changes. While the flag is true
        // the favourites view wins, whatever currency is selected.
        emitAll(combine(selectedCurrency, coins) { currency, isFavourite ->
            if (isFavourite) SelectedTab.AllCurrencies else SelectedTab.SpecificCurrency(currency)
        })
    }.shareIn(viewModelScope + exceptionHandler, SharingStarted.Eagerly, 1)

    val selectedTabLiveData = selectedTabValue.asLiveData()

    @OptIn(ExperimentalCoroutinesApi::class)
    val instantCoinsFlow = selectedTabValue.flatMapLatest { tab ->
        val pairs = tradePair.await()
        val coinMap = coinsByCurrencySymbol.await()
        when (tab) {
            is SelectedTab.AllCurrencies -> if (Utils.hasSessionCredentials()) {
                // Logged-in favourites are rebuilt each time the stored favourites change.
                instantTradeFavourites.flatMapLatest { favourites ->
                    val favouritePairs = favourites.map { favourite ->
                        pairs.first {
                            // Each favourite is matched to the pair with the same trade and quote
                            // currency.
                            favourite.toCurrency == it.quoteCurrency && favourite.fromCurrency == it.tradeCurrency
                        }
                    }
                    // Pairs whose trade currency has no coin entry are logged and dropped, not
                    // shown.
                    val favouriteCoins = favouritePairs.mapNotNull { pair ->
                        val coin = coinMap[pair.tradeCurrency]
                        if (coin != null) {
                            InstantTradeCoin(
                                pair.pairId.toString(),
                                pair.tradeCurrency,
                                pair.quoteCurrency,
                                pair.iconSelectorNormal,
                                pair.currencyName,
                                coin.isExpressListing,
                                true,
                                false,
                                true,
                                readFavourites().any { it.tradePairId == pair.pairId }
                            )
                        } else {
                            DebugLog.logError(TAG, "Can't map currency ${pair.tradePairName} to a coin!")
                            null
                        }
                    }
                    // Favourites lists carry no currency and hasFavourites set to true.
                    val coinList = InstantTradeCoinList(favouriteCoins, null, null, false, true)
                    // Combining with sortOption re-emits the same list with a new sortBy whenever
                    // the sort choice changes.
                    combine(
                        channelFlow { send(coinList) }
                            .flowOn(Dispatchers.IO)
                            .shareIn(viewModelScope + exceptionHandler, SharingStarted.Eagerly, 0),
                        sortOption
                    ) { list, sortBy -> list.copy(sortBy = sortBy) }
                }
            } else {
                // Without a session the favourites tab shows one empty list with hasFavourites
                // false.
                flowOf(InstantTradeCoinList(emptyList(), null, null, false, false))
            }

            is SelectedTab.SpecificCurrency -> {
                val currencyPairs = pairs.filter { it.quoteCurrency == tab.currency }
                // Read once when the tab is selected, so a login afterwards shows only after the
                // tab changes again.
                val isLoggedIn = Utils.hasSessionCredentials()
                val currencyCoins = currencyPairs.mapNotNull { pair ->
                    coinMap[pair.tradeCurrency]?.let { coin ->
                        InstantTradeCoin(
                            pair.pairId.toString(),
                            pair.tradeCurrency,
                            pair.quoteCurrency,
                            pair.iconSelectorNormal,
                            pair.currencyName,
                            coin.isExpressListing,
                            isLoggedIn,
                            false,
                            false,
                            readFavourites().any { it.tradePairId == pair.pairId }
                        )
                    }
                }
                val coinList = InstantTradeCoinList(currencyCoins, tab.currency, null, false, false)
                val request = StreamRequestFactory.getInstance().create(coinList.currency)
                val updates = trendingCoins.subscribeToStream(request).asFlow()
                // scan first emits the built list unchanged. Each stream update then sets
                // hasFirebaseData to true, while the coins themselves stay as built.
                val coinListFlow = updates
                    .scan(coinList) { list, _ -> list.copy(hasFirebaseData = true) }
                    .flowOn(Dispatchers.IO)
                    .shareIn(viewModelScope + exceptionHandler, SharingStarted.Eagerly, 0)
                // hasFavourites follows the stored favourites, so adding the first favourite flips
                // it without rebuilding the coin list.
                combine(
                    combine(coinListFlow, instantTradeFavourites) { list, favouriteList ->
                        list.copy(hasFavourites = favouriteList.isNotEmpty())
                    },
                    sortOption
                ) { list, sortBy -> list.copy(sortBy = sortBy) }
            }
        }
    }.flowOn(Dispatchers.IO).shareIn(viewModelScope + exceptionHandler, SharingStarted.Eagerly, 0)

    private val trendingCoins = TrendingCoinConverter()

    val instantCoins = instantCoinsFlow.asLiveData()

    sealed class FetchingState {
        object Fetching : FetchingState()
        object Fetched : FetchingState()
    }

    /**
     * sortBy is null when no sort has been chosen, and currency is null for the favourites view.
     */
    data class InstantTradeCoinList(
        val coins: List<InstantTradeCoin>,
        val currency: String?,
        val sortBy: CoinSortingOption?,
        val hasFirebaseData: Boolean,
        val hasFavourites: Boolean
    )

    data class FavouritesToast(val action: String, val coinName: String, val status: ErrorSnackbar.ErrorLevel)

    sealed class SelectedTab {
        object AllCurrencies : SelectedTab()
        class SpecificCurrency(val currency: String) : SelectedTab()
    }

    sealed class TabItem {
        object MoreTab : TabItem()
        class CurrencyTab(val currency: String) : TabItem()
        class OverflowTabs(val currencies: List<String>) : TabItem()
    }

    /**
     * The order values run from 1 to 10 and are what fromOrder maps back.
     */
    enum class CoinSortingOption(val order: Int) {
        CoinsAsc(1),
        CoinsDesc(2),
        PriceAsc(3),
        PriceDesc(4),
        VolumeAsc(5),
        VolumeDesc(6),
        PercentDiffAsc(7),
        PercentDiffDesc(8),
        Trending(9),
        New(10);

        fun byCoins(): Boolean = this == CoinsAsc || this == CoinsDesc

        fun byNew(): Boolean = this == New

        fun byPercentDiff(): Boolean = this == PercentDiffAsc || this == PercentDiffDesc

        fun byPrice(): Boolean = this == PriceAsc || this == PriceDesc

        fun byTrending(): Boolean = this == Trending

        fun byVolume(): Boolean = this == VolumeAsc || this == VolumeDesc

        companion object {
            /**
             * first throws NoSuchElementException for an order outside 1 to 10.
             */
            fun fromOrder(order: Int): CoinSortingOption = values().first { it.order == order }
        }
    }

    private companion object {
        const val TAG = "InstantHomeViewModel"
    }
}
