/*
 * Hosts the lending web page in a WebView and keeps it supplied with an access token. When the
 * view is created, the WebView is configured and the page loads with a stored token, a newly
 * fetched token, or an empty token when no session credentials exist. Token fetches run on the IO
 * scheduler and return to the main thread. The tokenRequestInFlight flag lets overlapping triggers
 * from page callbacks start only one request. The page calls back through a JavaScript bridge to
 * open login or sign-up, toggle the bottom navigation bar or start a market buy, while the client
 * keeps lending-host https links inside the WebView and hands other links to external apps.
 */
package app.lending

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import apicalls.SingletonHolder
import app.core.orFalse
import app.logging.Logger2
import app.main.BackListenerHost
import app.main.CoinsLoadedHandler
import navigation.Navigator
import app.prefs.PreferenceStore
import app.setup.EventBridge
import app.tasks.ApiCallTask
import text.StringUtils
import app.ui.base.ListenerFragment
import app.web.WebViewHelper
import ui2.OrderSide
import ui2.OrderType
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ralrevik.application.R
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.remote.apimanager.ApiResponse
import ralrevik.application.data.remote.apimanager.ApiResultCode
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.utils.Utils

class LendingFragment : ListenerFragment(), CoinsLoadedHandler {
    var webView: WebView? = null
    private var loadingLayout: ConstraintLayout? = null
    private val tag2 = LendingFragment::class.java.simpleName
    private var host: BackListenerHost? = null
    /**
     * Set when a token request starts and cleared in doFinally after success or error. While it is
     * true, loadAuthToken returns at once, so when onPageStarted and onPageFinished both see the
     * unauthorized page, only one request is started.
     */
    private var tokenRequestInFlight = false

    /**
     * Read from FeatureFlagProvider on first access and cached for the fragment's life. Because of
     * this, onAttach and onDetach see the same value, and a back listener that was registered is
     * also removed.
     */
    val featureEnabled by lazy { FeatureFlagProvider.isLendingEnabled() }

    companion object {
        const val zero = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.lending_layout, container, false)
        initUI(root)
        return root
    }

    private fun initUI(root: View?) {
        root?.apply {
            webView = findViewById(R.id.webview)
            loadingLayout = findViewById(R.id.cl_loading_page)
            // The page and its bridge need JavaScript and DOM storage. LOAD_NO_CACHE makes each
            // load fetch from the network, and file access stays off.
            webView?.settings?.apply {
                javaScriptEnabled = true
                pluginState = WebSettings.PluginState.ON
                cacheMode = WebSettings.LOAD_NO_CACHE
                allowFileAccess = false
                loadWithOverviewMode = true
                builtInZoomControls = false
                domStorageEnabled = true
                defaultTextEncodingName = "utf-8"
            }
            webView?.webViewClient = LendingWebViewClient()
            // The page reaches these bridge methods through a global JavaScript object named
            // "Ralrevik". Renaming it breaks every call from the page.
            webView?.addJavascriptInterface(WebAppInterface(), "Ralrevik")
            // WebViewHelper configuration is applied only on API 28 (Android 9) and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                webView?.let { WebViewHelper.configure(it) }
            }
            webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            val actoken = PreferenceStore.getString("accessToken")
            // With session credentials, an empty or expiring stored token starts a fetch, and the
            // page then loads from the fetch's success path; otherwise the stored token is used
            // directly. Without credentials the page loads with an empty token, so the URL ends in
            // token=.
            if(Utils.hasSessionCredentials()){
                if (StringUtils.isEmpty(actoken) || Utils.isAccessTokenExpiring()) {
                    loadAuthToken()
                }else {
                    loadPage(actoken!!)
                }
            } else {
                loadPage("")
            }
        }
    }

    /**
     * Fetches a new access token through ApiCallTask, stores it with a refreshed expiry and
     * reloads the page with it.
     */
    private fun loadAuthToken() {
        if (tokenRequestInFlight) return
        showProgress()
        val country = CountryManager.getInstance().getConfigHolder().countryCode
        val phonenumber = PreferenceStore.getString("prefUserNumber")
        // The request is built and subscribed only when disposables is non-null. The observer is
        // added to it so that it is disposed along with the fragment's other subscriptions.
        disposables?.apply {
            tokenRequestInFlight = true
            SingletonHolder.getInstance()
            val single = Single.fromCallable(ApiCallTask(country, phonenumber, 2) as java.util.concurrent.Callable<ApiResponse>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { tokenRequestInFlight = false }
            val observer = object : DisposableSingleObserver<ApiResponse>() {
                override fun onSuccess(response: ApiResponse) {
                    try {
                        val data = response
                        // A success code with an empty token hides the progress but loads nothing.
                        // A failure code shows the server's err text.
                        if (data.returncode == ApiResultCode.Success.value) {
                            val accessToken = data.AccessToken
                            if (activity?.isFinishing != true) {
                                hideProgress()
                            }
                            if (!StringUtils.isEmpty(accessToken)) {
                                PreferenceStore.putString("accessToken", accessToken)
                                Utils.updateAccessTokenExpiry()
                                loadPage(accessToken)
                            }
                        } else {
                            hideProgress()
                            val error = data.err
                            showMessage(error)
                        }
                    } catch (e: Exception) {
                        // Exceptions raised while handling the response are only logged; no
                        // message is shown to the user.
                        Logger2.log(e, tag2, "getAuthToken")
                    }
                }

                // Network or task failures hide the progress and show the throwable's message, or
                // an empty string if it has none.
                override fun onError(e: Throwable) {
                    hideProgress()
                    Logger2.log(e, tag2, "getAuthToken")
                    showMessage(e.message.orEmpty())
                }
            }
            single.subscribe(observer)
            add(observer)
        }
    }

    private fun loadPage(authToken: String) {
        try {
            val country = CountryManager.getInstance().getConfigHolder().countryCode
            val homePage = "https://exchange.example/app/lend-mobile"
            val stringBuilder = StringBuilder()
            stringBuilder.append("?country=").append(country)
                .append("&device_platform=android")
                .append("&token=").append(authToken)
            val strUrl = homePage + stringBuilder
            // Clears all existing cookies, including session cookies, and then sets only a
            // device_platform=android cookie for the new URL, so no earlier cookie state carries
            // into this load.
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.flush()
            cookieManager.removeAllCookies(null)
            cookieManager.removeSessionCookies(null)
            cookieManager.setCookie(strUrl, "device_platform=android")
            webView?.loadUrl(strUrl)
            // The progress shown here is hidden again in onPageFinished.
            showProgress()
        } catch (e: Exception) {
            Logger2.log(e, tag2, "load data")
        }
    }

    /**
     * Stops any page load in progress and hides the spinner before the fragment is torn down.
     */
    override fun onDestroy() {
        webView?.stopLoading()
        hideProgress()
        super.onDestroy()
    }

    /**
     * Returns true when the back press was used to step back in the WebView history. False, for
     * example on the first page loaded or with no WebView, lets the host handle the press.
     */
    override fun handleBackPress(): Boolean {
        val canGoBack = webView?.canGoBack().orFalse()
        if (canGoBack) {
            webView?.goBack()
        }
        return canGoBack
    }

    /**
     * Registers for back presses only when the lending flag is on and the activity implements
     * BackListenerHost; onDetach undoes this under the same condition.
     */
    override fun onAttach(context: Activity) {
        super.onAttach(context)
        if (featureEnabled) {
            host = context as? BackListenerHost
            host?.addBackClickListener(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (featureEnabled) {
            host?.removeBackClickListener(this)
            host = null
        }
    }

    /**
     * Methods annotated with JavascriptInterface can be called from page scripts. They run on a
     * WebView background thread, not on the main thread.
     */
    inner class WebAppInterface : EventBridge() {

        @JavascriptInterface
        fun loginRedirect() {
            Navigator.openLogin(requireContext())
        }

        @JavascriptInterface
        fun signUpRedirect() {
            Navigator.openSignUp(requireContext())
        }

        @JavascriptInterface
        fun navBarStatus(isShowNavBar: Boolean) {
            if (featureEnabled) {
                 if(isShowNavBar){
                    // The visibility change is dispatched to the main thread because bridge calls
                    // arrive on another thread. The bar changes only when the activity is a
                    // MainActivity.
                    CoroutineScope(Dispatchers.Main).launch {
                        (activity as? MainActivity)?.homeBinding?.navView?.visibility = View.VISIBLE
                    }
                } else {
                    CoroutineScope(Dispatchers.Main).launch {
                        (activity as? MainActivity)?.homeBinding?.navView?.visibility = View.GONE
                    }
                }
            }
        }

        // The lending callbacks below are accepted from the page but trigger no action.
        @JavascriptInterface
        fun onLendConfirmed(
            coinName: String,
            amountToLend: String,
            termPeriod: String,
            autoRenewals: Boolean,
            renewalType: String
        ) {
        }

        @JavascriptInterface
        fun onLendExit(
            currencyCode: String,
            principalAmount: String,
            termPeriod: String,
            autoRenewals: Boolean,
            lendType: String
        ) {
        }

        @JavascriptInterface
        fun onLendInitiated(coinName: String) {
        }

        @JavascriptInterface
        fun onLendSuccess(
            coin: String,
            amount: String,
            termPeriod: String,
            autoRenewals: Boolean,
            renewalType: String,
            statusCode: String
        ) {
        }

        /**
         * Expects a code and quote joined by '-'; for example, btc-usdt gives coinCode BTC and
         * quoteCurrency USDT. A value without '-' throws when the second part is read. Opens
         * MainActivity on its instant tab with a market buy for that pair.
         */
        @JavascriptInterface
        fun qtBuy(coin: String) {
            val groups = coin.split("-").toTypedArray()
            val coinCode = groups[0].uppercase(Locale.getDefault())
            val side = groups[1].uppercase(Locale.getDefault())
            val context = requireContext()
            val buySellType = OrderSide.Buy.value
            val orderType = OrderType.Market.value
            val intentMainActivity = Intent(context, MainActivity::class.java)
            intentMainActivity.putExtra(
                "intentMainActivitySelectTab", "mainActivityInstantTab")
            intentMainActivity.putExtra("isBuySell", true)
            intentMainActivity.putExtra("coinCode", coinCode)
            intentMainActivity.putExtra("quoteCurrency", side)
            intentMainActivity.putExtra("buySellType", buySellType)
            intentMainActivity.putExtra("orderType", orderType)
            context.startActivity(intentMainActivity)
        }
    }

    inner class LendingWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            val isRedirect = url != null &&
                    ((url.contains(
                        "https://exchange.example/master-borrowing-agreement",
                        true
                    ) || url.contains("lending-faqs", true)) || !isLendingHost(url))
            if (isRedirect) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    view.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger2.log(e, tag2, "open external url")
                }
            } else {
                view.loadUrl(url!!)
            }
            // Returning true tells the WebView that an external link was handled and must not be
            // loaded in place.
            return isRedirect
        }

        /**
         * Accepts only https URLs whose host is exchange.example or one of its subdomains,
         * compared without regard to case. Because of the leading dot, myexchange.example does not
         * match, and a URL with no host is rejected.
         */
        private fun isLendingHost(url: String): Boolean {
            val uri = Uri.parse(url)
            val host = uri.host ?: return false
            return uri.scheme.equals("https", true) &&
                    (host.equals("exchange.example", true) ||
                            host.endsWith(".exchange.example", true))
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Resize mode lets the keyboard shrink the page instead of covering its inputs.
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            loadingLayout?.visibility = View.GONE
            webView?.visibility = View.VISIBLE
            if (activity?.isFinishing != true){
                // Landing on the unauthorized page starts a token refresh. onPageFinished checks
                // for the same page, and tokenRequestInFlight keeps the two checks to a single
                // request.
                if(url.equals("https://processing.exchange.example/Home/unauthorized", true)){
                    loadAuthToken()
                }
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            loadingLayout?.visibility = View.GONE
            webView?.visibility = View.VISIBLE
            if(url.equals("https://processing.exchange.example/Home/unauthorized",true)){
                loadAuthToken()
            }
            // Unlike the other URL checks, this match is case-sensitive. It hides the WebView
            // behind the loading layout while a new token is fetched, and the WebView is shown
            // again when onPageStarted runs for the reloaded page.
            if (url.equals("https://connect.exchange.example", false)) {
                loadingLayout?.visibility = View.VISIBLE
                webView?.visibility = View.GONE
                loadAuthToken()

            }
            // Hides the progress shown by loadPage or loadAuthToken when any page finishes, unless
            // the activity is finishing.
            if (activity?.isFinishing != true){
                hideProgress()
            }

        }
    }

}
