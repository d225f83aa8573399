/*
 * Shows a web page inside the app, chosen from a string extra in the launching intent.
 * Launcher.start puts that string and a country code into the intent. After onCreate binds the
 * layout, onPostCreate calls init, which matches the string, sets the toolbar title and passes a
 * URL to loadUrl. loadUrl clears the WebView's cache, history, form data and cookies, then loads
 * the page with no-cache headers. In the trade case it first stores the pair's display data as
 * cookies, and WebClient keeps followed links inside the same WebView.
 */
package ralrevik.application.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.databinding.WebViewBinding
import listeners.ButtonClickListener
import java.util.HashMap
import java.util.Locale
import app.ui.base.BaseActivity
import ralrevik.application.R
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.ui.exchange.TradeManager

class WebViewForLinksActivity : BaseActivity(), ButtonClickListener {

    /**
     * Nullable until onCreate binds the layout; every use goes through safe calls.
     */
    var binding: WebViewBinding? = null
    /**
     * These three stay at their empty or zero defaults unless init's trade branch fills them.
     * loadUrl writes cookies only when both strings are non-empty.
     */
    var currencyName: String = ""
    var icon: String = ""
    var decimalPlaces: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.web_view)
    }

    /**
     * init runs after onCreate has bound the layout, so the WebView exists when loadUrl is called.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        init()
    }

    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadUrl(url: String) {
        // Together with LOAD_NO_CACHE and the no-cache headers below, this means each load fetches
        // fresh content with no earlier history or form data.
        binding?.webView?.clearFormData()
        binding?.webView?.clearCache(false)
        binding?.webView?.clearHistory()
        binding?.webView?.settings?.javaScriptEnabled = true
        binding?.webView?.fitsSystemWindows = true
        binding?.webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        binding?.webView?.settings?.useWideViewPort = true
        binding?.webView?.settings?.loadWithOverviewMode = true

        binding?.webView?.webViewClient = WebClient()
        // Every stored cookie is wiped before any new ones are set below; the null callbacks mean
        // the removal result is not checked.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().removeSessionCookies(null)
        CookieManager.getInstance().flush()

        // These headers go only with this first request; links followed through WebClient are
        // loaded without them.
        val customHeaders: MutableMap<String, String> = HashMap()
        customHeaders["Pragma"] = "no-cache"
        customHeaders["Cache-Control"] = "no-cache"

        // Pass the selected trade pair's display data to the page as cookies
        if (currencyName.isNotEmpty() && icon.isNotEmpty()) {
            // Each cookie is set separately for the target URL. For example, currencyName
            // "Bitcoin", icon "btc.png" and decimalPlaces 2 give currencyName=Bitcoin,
            // icon=btc.png and decimalPlacesToDisplay=2.
            val cookieString1 = "currencyName=$currencyName"
            val cookieString2 = "icon=$icon"
            val cookieString3 = "decimalPlacesToDisplay=$decimalPlaces"
            val cookiemanager: CookieManager = CookieManager.getInstance()
            cookiemanager.setAcceptCookie(true)
            cookiemanager.setCookie(url, cookieString1)
            cookiemanager.setCookie(url, cookieString2)
            cookiemanager.setCookie(url, cookieString3)
        }
        binding?.webView?.loadUrl(url, customHeaders)
    }

    fun init() {
        // Launcher.start sets only intentData and Country, so the three trade extras may be null.
        val intentData = intent.getStringExtra("intentData")
        val countryCode = intent.getStringExtra("Country")
        val tradeSide = intent.getStringExtra("intentBuySell")
        val tradeCurrency = intent.getStringExtra("intentTradeCurrency")
        val quoteCurrency = intent.getStringExtra("intentQuoteCurrency")
        // The raw intentData is shown as the title first, and several branches below replace it.
        if (binding?.container != null) {
            showTitle(intentData!!)
        }

        when {
            // Branches are tried from top to bottom and the first match wins. Resource strings are
            // compared in the device's current language.
            intentData == getString(R.string.terms) -> {
                loadUrl("https://www.exchange.example/app-policy/?pageName=termOfUse&countryCode=$countryCode")
            }
            intentData == "Earn" -> {
                showTitle("Earn")
                loadUrl("https://help.exchange.example/support/solutions/articles/44002219491")
            }
            // The country code is appended as an extra path segment, so "xx" gives
            // .../vip-fee-tiers/xx.
            intentData == "https://exchange.example/in/fees/vip-fee-tiers/" -> {
                showTitle(getString(R.string.pricing))
                loadUrl("https://exchange.example/in/fees/vip-fee-tiers/$countryCode")
            }
            intentData == "https://exchange.example/features/pricing" -> {
                showTitle(getString(R.string.pricing))
                // Only the lowercased codes in, sg and au get a country path; any other code falls
                // back to the generic pricing page.
                val isoCode = CountryManager.getInstance().configHolder!!.details.twoLetterIsoCode.lowercase(Locale.ROOT)
                when (isoCode) {
                    "in", "sg", "au" -> loadUrl("https://exchange.example/$isoCode/features/pricing")
                    else -> loadUrl("https://exchange.example/features/pricing")
                }
            }
            intentData == "https://exchange.example/blog/" -> {
                showTitle(getString(R.string.blog))
                loadUrl("https://exchange.example/blog/")
            }
            intentData == getString(R.string.privacyPolicy) -> {
                loadUrl("https://www.exchange.example/app-policy/?pageName=policy&countryCode=$countryCode")
            }
            intentData == getString(R.string.terms) -> {
                loadUrl("https://www.exchange.example/app-policy/?pageName=termOfUse&countryCode=$countryCode")
            }
            intentData == "ralrevik-xpress-listing/" -> {
                loadUrl("https://exchange.example/blog/xpress-listing/")
            }
            intentData == getString(R.string.xpress_trade_article) -> {
                loadUrl("https://exchange.example/blog/announcing-xpress-listing/")
            }
            intentData == getString(R.string.trade) -> {
                // For example, trade "btc", quote "inr" and side "buy" give
                // ?currency=BTC-INR&currencyCode=<fiat symbol>&type=Buy. A null currency appears
                // as the text null.
                val tradeCurrency1 = tradeCurrency?.uppercase(Locale.ROOT)
                val quoteCurrency1 = quoteCurrency?.uppercase(Locale.ROOT)
                val currencyPairUrl = "?currency=$tradeCurrency1-$quoteCurrency1"
                val fiatCurrency = "&currencyCode=${CoinManager.getInstance().fiatCurrencySymbol}"
                var type = tradeSide
                // Only the first character is title-cased, using the default locale, so a value
                // that already starts with a capital letter stays unchanged.
                type = type?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                }

                val tradeType = "&type=$type"
                val pair = "$tradeCurrency1-$quoteCurrency1"
                // The pair's display data is stored before loadUrl, because loadUrl reads these
                // fields to decide whether to write cookies.
                val pairTradeCurrencyData = TradeManager.findInstantTradePair(pair)
                currencyName = pairTradeCurrencyData.currencyName
                icon = pairTradeCurrencyData.iconSelectorNormal
                decimalPlaces = pairTradeCurrencyData.denominationCurrencyDisplayDecimalPlaces
                loadUrl("https://exchange.example/exchange/jalteRel$currencyPairUrl$fiatCurrency$tradeType")
            }
            intentData == getString(R.string.tax_reporting) -> {
                loadUrl("https://www.taxnodes.com/")
            }
            else -> {
                // Any value that matches no branch is loaded as a URL just as it is, under the
                // blog title.
                showTitle(getString(R.string.blog))
                loadUrl(intentData.toString())
            }
        }
    }

    /**
     * Hides rowFive, shows rowFour with the given text and sets this activity as the toolbar's
     * viewModel. A later call replaces an earlier title.
     */
    fun showTitle(intentData: String) {
        binding?.toolbar?.apply {
            rowFive.visibility = View.GONE
            rowFour.visibility = View.VISIBLE
            titleText.text = intentData
            viewModel = this@WebViewForLinksActivity
        }
    }

    inner class WebClient : WebViewClient() {

        /**
         * The progress bar is shown on each page start and hidden on finish, including for pages
         * reached through links.
         */
        override fun onPageStarted(view: WebView?, url: String?, icon: Bitmap?) {
            binding?.apply {
                progressBar?.visibility = View.VISIBLE
            }
            super.onPageStarted(view, url, icon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            binding?.apply {
                progressBar?.visibility = View.GONE
            }
            super.onPageFinished(view, url)
        }

        /**
         * Loads every link into this same WebView and returns true to mark the navigation as
         * handled.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            view?.loadUrl(url.toString())
            return true
        }
    }

    /**
     * Only btnBack is handled. It calls the base class's back handling directly and skips this
     * class's onBackPressed override.
     */
    override fun onButtonClick(view: View?) {
        when (view!!.id) {
            R.id.btnBack -> super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is detached from its container before it is destroyed, and all of this
        // happens before super.onDestroy.
        binding?.loadingContainer?.removeView(binding?.webView)
        binding?.webView?.removeAllViews()
        binding?.webView?.destroy()
        super.onDestroy()
    }

    object Launcher {
        @JvmStatic
        fun start(context: Context, screen: String, country: String) {
            val intent = Intent(context, WebViewForLinksActivity::class.java)
            intent.putExtra("intentData", screen)
            intent.putExtra("Country", country)
            context.startActivity(intent)
        }
    }
}
