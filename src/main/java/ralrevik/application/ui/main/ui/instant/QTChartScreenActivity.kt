/*
 * Shows one instant-trade pair as a chart in a WebView and lets the user buy, sell, mark the pair
 * as a favourite or open its order history. In onCreate the pair comes from the intent extras and
 * the OTC pair list, and applyTradePair stores it in TradeManager. A URL with query parameters and
 * a set of cookies is then built from that pair, and the page is loaded. The page calls back
 * through WebAppInterface to show either the chart or an error state. The header title, the
 * favourite toggle and the onResume star check all read TradeManager's selectedInstantTradePair
 * rather than the local tradePair field, so both must point at the same pair.
 */
package ralrevik.application.ui.main.ui.instant

import app.ui.base.BaseActivity
import app.databinding.TextBaseBinding
import app.databinding.WebPageBaseBinding
import app.ui.common2.ClickBinder
import app.setup.AnalyticsPublisher
import app.setup.EventBridge
import app.ui.actions.DebugFlags
import app.ui.dialog2.ActionDialog
import listeners.ButtonClickListener
import logging.ErrorReporter
import app.prefs.PreferenceStore
import ralrevik.application.R
import ralrevik.application.Ralrevik
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.models.wallet.Coin
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.responses.InstantFavouritesResponse
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.main.ui.instant.models.InstantTradePair
import ralrevik.application.ui.main.ui.orders.OrderHistoryActivity
import ralrevik.application.utils.DebugLog
import ralrevik.application.utils.Utils
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

class QTChartScreenActivity : BaseActivity(), ButtonClickListener {

    lateinit var binding: WebPageBaseBinding
    private lateinit var headerTitle: String

    private var loadingDialog: ActionDialog? = null

    /**
     * Set either by the exact or fallback search in onCreate or by selectTradePairByCurrency, and
     * left null when no OTC pair matches; every later read uses a safe call.
     */
    var tradePair: InstantTradePair? = null
    private lateinit var coinsBySymbol: Map<String, Coin>
    private var selectedCoin: Coin? = null
    private val logTag = "QTChartScreenActivity"

    /**
     * Starts from the EXTRA_BUY_SELL_TYPE extra, with "buy" used when the extra is missing or
     * empty. The buy and sell buttons overwrite it before their handlers run. The URL sends it
     * with its first letter capitalized.
     */
    private lateinit var buySellType: String

    val viewModel: InstantHomeViewModel by viewModels()

    val analyticsPublisher: AnalyticsPublisher by inject()

    private lateinit var currencySymbol: String

    private lateinit var currency: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebPageBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extras are required: buySellType is read without a guard when the URL is built, so
        // without extras it is never assigned at that point.
        if (intent.extras != null) {
            // A missing symbol or currency throws and stops onCreate. An empty string gets through
            // here and is handled by the fallbacks below.
            currencySymbol = intent.extras?.getString("EXTRA_CURRENCY_SYMBOL")
                ?: throw IllegalStateException("Currency symbol is not provided")
            currency = intent.extras?.getString("EXTRA_CURRENCY")
                ?: throw IllegalStateException("Currency is not provided")
            buySellType = intent.extras?.getString("EXTRA_BUY_SELL_TYPE") ?: "buy"
            if (buySellType.isEmpty()) buySellType = "buy" // Default fallback

            val coins = CoinManager.getInstance().coinList?.coinArrayList
            if (coins != null) {
                coinsBySymbol = coins.associateBy { coin -> coin.currencySymbol }
            } else {
                coinsBySymbol = mapOf()
                ErrorReporter.logError(
                    logTag,
                    "onViewCreated",
                    "Can't obtain a coin list!"
                )
            }
            // Each trade currency appears once, in list order: pairs BTC-INR, BTC-USDT and ETH-INR
            // give [BTC, ETH].
            val currencies = TradeManager.getInstance().getOtcTradePairs().map { pair ->
                pair.tradeCurrency
            }.distinct()
            if (intent.extras?.getString("instant_trade_coin") != null) {
                // Pre-select the pair containing a given currency
                if (currencies.isNotEmpty()) {
                    // If the requested coin is not among the currencies, firstOrNull gives null
                    // and orEmpty gives "". No pair then matches "", and selectTradePairByCurrency
                    // reports the failure.
                    selectTradePairByCurrency(currencies.firstOrNull { currency -> currency == intent.extras?.getString("instant_trade_coin") }.orEmpty())
                }
            } else {
                if (currencies.isNotEmpty()) {
                    // Get the selected fiat currency
                    if (currencySymbol.isNotEmpty()) {
                        if (currency.isNotEmpty()) {
                            // The first search needs both sides to match. The fallback below keeps
                            // only the trade currency, so BTC with USD and no BTC-USD pair still
                            // picks the first BTC pair, such as BTC-INR.
                            tradePair = TradeManager.getInstance().getOtcTradePairs()
                                .firstOrNull { p -> p.tradeCurrency == currencySymbol && p.quoteCurrency == currency }
                            if (tradePair == null) {
                                ErrorReporter.logWarning(
                                    this@QTChartScreenActivity.logTag,
                                    "Can't find a trade pair!"
                                )

                                // Try to find another trade pair for a given currency
                                tradePair =
                                    TradeManager.getInstance().getOtcTradePairs()
                                        .firstOrNull { p ->
                                            p.tradeCurrency == currencySymbol
                                        }
                            }
                            try {
                                // requireNotNull throws when neither search found a pair. The
                                // catch reports it, and the screen goes on with tradePair still
                                // null.
                                applyTradePair(requireNotNull(tradePair))
                            } catch (e: Exception) {
                                ErrorReporter.reportException(
                                    e,
                                    this@QTChartScreenActivity.logTag,
                                    "Can't find a trade pair!"
                                )
                            }
                        } else {
                            // An empty quote currency falls back to the first listed trade
                            // currency, quoted in the selected fiat when possible.
                            selectTradePairByCurrency(currencies[0])
                        }
                    } else {
                        selectTradePairByCurrency(currencies[0])
                    }
                }
            }
        }

        // Reads the pair that applyTradePair has just stored in TradeManager. If no pair was
        // applied, this is whatever selection was there before.
        CoinManager.getInstance().coinList?.let { coinList ->
            coinList.coinArrayList?.associateBy { coin -> coin.currencySymbol }?.let { coins ->
                selectedCoin =
                    coins[TradeManager.getInstance().selectedInstantTradePair?.tradeCurrency]
            }
        }

        val coinByCurrencySymbol =
            CoinManager.getInstance().getCoinSettingList()?.associateBy { settings -> settings.currencyCode }

        // A null selectedCoin gives a null key, so the lookup returns null.
        val settings =
            coinByCurrencySymbol?.get(selectedCoin?.currencySymbol)

        val chartUrl = "https://trading.example/exchange/jalteRel"

        // For example "BTC-INR" becomes "BTC/INR". This string is also the pair name sent to order
        // history.
        headerTitle = TradeManager.getInstance().selectedInstantTradePair?.tradePairName?.replace(
        "-",
        "/"
        ).toString()

        binding.toolbar.let {
            it.zsLogo.visibility = View.GONE
            it.title.visibility = View.VISIBLE
            it.titleLayout.visibility = View.VISIBLE
            it.filterLayout.visibility = View.GONE
            // The favourite star is shown only when session credentials exist.
            it.view.visibility = if (Utils.hasSessionCredentials()) View.VISIBLE else View.GONE
            it.view.setGradientIcon(true)
            it.headerTitle.text = headerTitle
            it.setButtonClickListener(this)
        }

        val toolbarAddressTitle: TextBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.toolbar_address_title,
            null,
            false
        )

        // The star follows the view model's favourite state. onResume also sets it from the cached
        // list, and whichever update comes last wins.
        viewModel.favouritesData.observe(this) { isFavourite ->
            binding.toolbar.view.setIcon(if (isFavourite) R.drawable.fav_selected else R.drawable.fav_ic)
        }

        // Upper-cased with Locale.ROOT so the result does not depend on the device language: btc
        // and inr give "BTC-INR".
        val tradePairId =
            "${tradePair?.tradeCurrency?.uppercase(Locale.ROOT)}-${tradePair?.quoteCurrency?.uppercase(Locale.ROOT)}"

        val fiatCurrency = "&currencyCode=" + CoinManager.getInstance().getFiatCurrencySymbol()
        // Only the first character changes: "sell" gives "Sell" and "Buy" stays "Buy".
        val typeParam = "&type=${
            buySellType.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        }"

        // This gives <chartUrl>?currency=BTC-INR&currencyCode=<fiat>&type=Buy.
        val finalJalteRelChartUrl = "$chartUrl?currency=$tradePairId$fiatCurrency$typeParam"

        if (DebugFlags.isDebug) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        binding.webView.let {
            // Form data, cache and history are cleared, caching is turned off, and the no-cache
            // headers below are sent, so each opening fetches the page fresh.
            it.clearFormData()
            it.clearCache(false)
            it.clearHistory()
            it.settings.javaScriptEnabled = true
            it.fitsSystemWindows = true
            it.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            it.settings.useWideViewPort = true
            it.settings.loadWithOverviewMode = true
            it.webViewClient = ChartWebViewClient()
            // The page reaches WebAppInterface as window.Ralrevik.
            it.addJavascriptInterface(WebAppInterface(), "Ralrevik")
        }

        // The old cookies are removed before the pair cookies are set below. The null callbacks
        // mean nobody waits for the removal to finish. flush writes the store to disk.
        CookieManager.getInstance().run {
            removeAllCookies(null)
            removeSessionCookies(null)
            flush()
        }

        val headers = HashMap<String, String>()
        headers["Pragma"] = "no-cache"
        headers["Cache-Control"] = "no-cache"

        val quoteCurrency = "currencyName=" + tradePair?.currencyName
        val tradeCurrency = "icon=" + tradePair?.iconSelectorNormal
        val decimalPlaces =
            "decimalPlacesToDisplay=" + tradePair?.denominationCurrencyDisplayDecimalPlaces
        // Each setCookie call stores one name=value pair for the chart URL, and all of them are
        // set before loadUrl so the first request carries them.
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setCookie(finalJalteRelChartUrl, decimalPlaces)
            setCookie(finalJalteRelChartUrl, tradeCurrency)
            setCookie(finalJalteRelChartUrl, quoteCurrency)
            setCookie(finalJalteRelChartUrl, "device_platform=android")
        }

        binding.webView.loadUrl(
            finalJalteRelChartUrl,
            headers
        )

        // When there is no pair, the parameters are sent as empty strings.
        analyticsPublisher.publish("JalteRel Chartview") {
            addParam(tradePair?.currencyName ?: "", "coin_name")
            addParam(
                tradePair?.tradePairName
                    ?.replace("-", "_") ?: "", "coin_pair"
            )
        }
        val coinName = tradePair?.currencyName
        val tradeCoin = tradePair?.tradePairName

        val coinPair = tradeCoin?.replace("-", "_")
        val properties = HashMap<String, Any?>()

        properties.put("coin_name", coinName)
        properties.put("platform", "com.example.z1android")
        properties.put("coin_pair", coinPair)
        properties["Name"] = Utils.getUserFromPrefs().name
        properties["Email"] = Utils.getUserFromPrefs().email
        // The same coin and pair values go to a second analytics channel, together with the stored
        // user's name and email.
        AnalyticsManager.sendEvent(
            RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "jalterel_chart", properties
            )
        )

        // The debounced listener ignores quick repeat taps. buySellType is set before the
        // delegated handler runs, so that handler sees the chosen side.
        ClickBinder.setDebouncedClickListener({
            buySellType = ("buy")
            // The rest of the click (analytics, then the quick-trade screen for this pair) is R8's merged case.
            app.ui.callbacks.TaggedLambda(this, 13).invoke(it)
        }, binding.btnBuyAction)

        ClickBinder.setDebouncedClickListener({
            buySellType = ("sell")
            app.media.LambdaDispatcher(this, 26).invoke(it)
        }, binding.btnSellAction)

        // Guests do not get the notification or history entry points.
        if (!Utils.hasSessionCredentials()) {
            binding.toolbar.notify.visibility = View.GONE
            binding.toolbar.filterLayout.visibility = View.GONE
        }

        // A true value shows the type 1 dialog, which showMessageDialog skips for guests.
        viewModel.sellData.observe(this) { showDialog ->
            if (showDialog) {
                showMessageDialog(1, "")
            }
        }

    }

    /**
     * The WebView is detached from webContainer and its child views are removed before destroy.
     * super.onDestroy runs last, after the binding has been used.
     */
    override fun onDestroy() {
        // Detach the WebView from its container before destroying it
        val viewToBeRemovedFromUI: WebView = binding.webView

        val container: ViewGroup = binding.webContainer
        container.removeView(viewToBeRemovedFromUI)
        binding.webView.removeAllViews()
        viewToBeRemovedFromUI.destroy()
        super.onDestroy()

    }

    private inner class ChartWebViewClient : WebViewClient() {
        /**
         * The requested URL is loaded into the same WebView rather than handed to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view != null) {
                view.loadUrl(url.toString())
            }
            return false
        }

        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(
            view: WebView?,
            url: String?
        ) {
            super.onPageFinished(view, url)
        }
    }

    private inner class WebAppInterface : EventBridge() {

        @JavascriptInterface
        fun vibrate(show: Boolean) {
            if (show) {
                // Vibration does not touch views, so it runs directly on the calling thread.
                val v = getSystemService(VIBRATOR_SERVICE) as Vibrator
                // Vibrate for 50 milliseconds
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 26, a one-shot VibrationEffect of 50 ms at the default strength is
                    // used. Older devices use the deprecated call that takes milliseconds.
                    v.vibrate(
                        VibrationEffect.createOneShot(
                            50,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else {
                    @Suppress("DEPRECATION")
                    v.vibrate(50)
                }
            }
        }

        @JavascriptInterface
        fun showGraph(show: Boolean) {
            if (show) {
                // The view changes are sent to the main thread. A false value changes nothing, so
                // the progress bar stays visible.
                CoroutineScope(Dispatchers.Main).launch {
                    binding.run {
                        progressBar.visibility = View.GONE
                        toolbar.root.visibility = View.VISIBLE
                        webContainer.visibility = View.VISIBLE
                        contentLayout.visibility = View.VISIBLE
                        footer.root.visibility = View.GONE
                    }
                }

            }
        }

        @JavascriptInterface
        fun showGraphError(error: String) {
            // The error text is not read. The page reporting an error hides the web container and
            // shows the empty state in place of the chart.
            CoroutineScope(Dispatchers.Main).launch {
                binding.run {
                    progressBar.visibility = View.GONE
                    toolbar.root.visibility = View.VISIBLE
                    webContainer.visibility = View.GONE
                    contentLayout.visibility = View.VISIBLE
                    footer.root.visibility = View.GONE
                    emptyState.root.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Prefers a pair quoted in the selected fiat. For example, with BTC and fiat INR, the pairs
     * BTC-USDT and BTC-INR give BTC-INR; with fiat EUR they give BTC-USDT, the first one. When no
     * pair has this trade currency, tradePair becomes null and the failure is reported.
     */
    private fun selectTradePairByCurrency(currency: String) {
        val pairsOfCurrency = TradeManager.getInstance().getOtcTradePairs().filter { pair ->
            pair.tradeCurrency == currency
        }
        val selectedFiatCurrency = CoinManager.getInstance().getSelectedFiatCoin().currencySymbol
        val selectedPair =
            pairsOfCurrency.firstOrNull { pair -> pair.quoteCurrency == selectedFiatCurrency }
        tradePair = selectedPair ?: pairsOfCurrency.firstOrNull()

        try {
            applyTradePair(requireNotNull(tradePair))
        } catch (e: Exception) {
            ErrorReporter.reportException(
                e,
                this@QTChartScreenActivity.logTag,
                "Can't find a trade pair!"
            )
        }
    }

    /**
     * Stores the selection in the shared TradeManager while holding its lock, then posts an
     * InstantTradePair event on the default EventBus so its subscribers can react. After that it
     * selects the coin whose symbol matches the trade currency, ignoring case, so "btc" matches
     * "BTC".
     */
    private fun applyTradePair(tradePair: InstantTradePair) {
        val manager = TradeManager.getInstance()
        synchronized(manager) {
            manager.selectedInstantTradePair = tradePair
        }
        val messageEvent = MessageEvent(ApiEventType.InstantTradePair.value, tradePair)
        EventBus.getDefault()
            .post(messageEvent)

        val coins = CoinManager.getInstance().getCoinList()
        val coinList = coins?.coinArrayList.orEmpty()
        val coin =
            coinList.firstOrNull { coin -> coin.currencySymbol.equals(tradePair.tradeCurrency, true) }
        // If no coin matches, only an error is logged, and CoinManager keeps its earlier selected
        // coin.
        if (coin == null) {
            val message =
                "Can't find coin with currency symbol ${tradePair.tradeCurrency}"
            ErrorReporter.logError(
                this@QTChartScreenActivity.logTag, "setSelectedCoin", message
            )
        } else {
            CoinManager.getInstance().setSelectedCoin(coin)

        }
    }

    /**
     * Does nothing for guests. The first call creates the dialog, and later calls only show it
     * again if it is hidden, so their type and description are not used.
     */
    private fun showMessageDialog(type: Int, description: String) {

        if (!Utils.hasSessionCredentials())
            return

        if (loadingDialog == null) {
            loadingDialog = ActionDialog(this, type, description)

            loadingDialog?.show()
        } else {
            if (loadingDialog?.isShowing == false)
                loadingDialog?.show()
        }
    }

    override fun onButtonClick(view: View?) {
        // A null view throws here.
        when (view!!.id) {
            R.id.back -> {
                onBackPressed()
            }

            R.id.view -> {
                // Nothing happens when no pair is selected. The toggle runs in the view model's
                // scope, so it is not stopped when this activity is destroyed.
                val currentPair = TradeManager.getInstance().selectedInstantTradePair ?: return
                val homeViewModel = viewModel
                if (!Utils.hasSessionCredentials()) {
                    val message = "Not logged in, ignoring the click."
                    if (DebugLog.DEBUG_ENABLED && !TextUtils.isEmpty(message)) {
                        Log.d("InstantHomeViewModel", message)
                    }
                } else {
                    homeViewModel.viewModelScope.launch {
                        homeViewModel.toggleFavourite(currentPair)
                    }
                }

            }

            R.id.filterLayout -> {

                // History requires KYC and then KYP. Missing KYP shows the type 2 dialog with its
                // text; missing KYC shows the type 1 dialog.
                if (Ralrevik.getInstance().appComponent.isKycCompleted()) {
                    if (Ralrevik.getInstance().appComponent.isKypCompleted()) {

                        // A failure in tracking or in starting the history screen is logged, and
                        // the user stays on this screen.
                        try {
                            AnalyticsManager.trackJalteRelHistory(
                                headerTitle, PreferenceStore.getString(
                                    "prefUserNumber"
                                )
                            )
                            val intent = Intent(this, OrderHistoryActivity::class.java)
                                .putExtra("pairName", headerTitle)
                            startActivity(intent)
                        } catch (e: Exception) {
                            ErrorReporter.logException(
                                e, this@QTChartScreenActivity.logTag,
                                "openHistoryScreen"
                            )
                        }

                    } else {
                        val desc = getString(R.string.txt_quick_trade_kyp_desc)
                        showMessageDialog(2, desc)
                    }
                } else {
                    showMessageDialog(1, "")
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()

        val homeViewModel = viewModel
        // The refresh runs in the background, and its result reaches the star later through the
        // favouritesData observer.
        homeViewModel.viewModelScope.launch {
            homeViewModel.refreshFavourites()
        }

        // The cached favourites are stored as a JSON list. A missing entry or one that cannot be
        // parsed gives an empty list, so the star shows as not selected.
        val favouriteCoins: List<InstantFavouritesResponse> = try {
            PreferenceStore.getString("pref_instant_fav_coins")?.let {
                Json.decodeFromString(
                    ListSerializer(InstantFavouritesResponse.serializer()),
                    it
                )
            } ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }

        // A favourite matches when its tradePairId equals the pairId of the selected pair. With no
        // selected pair, nothing matches.
        val isCurrentPairFav = favouriteCoins.any { coin ->
            val selectedPair = TradeManager.getInstance().selectedInstantTradePair
            selectedPair != null && coin.tradePairId == selectedPair.pairId
        }

        binding.toolbar.view.setIcon(if (isCurrentPairFav) R.drawable.fav_selected else R.drawable.fav_ic)

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
