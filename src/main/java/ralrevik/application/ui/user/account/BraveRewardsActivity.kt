/*
 * Shows a rewards web page inside a WebView, built from a fixed URL plus the country code and an
 * access token. In onPostCreate, the stored token is passed straight to loadBraveRewards unless it
 * is empty or Utils reports it as expiring. In that case a progress view is shown and an
 * ApiCallTask runs off the main thread, with its result handled by a ClassTypeWrapper observer.
 * The loaded page calls back into the activity through a JavaScript bridge named Ralrevik, which
 * opens other screens, the store or support. Links to other hosts are handed to outside apps, and
 * onDestroy tears down the WebView and disposes the pending request.
 */
package ralrevik.application.ui.user.account

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import text.StringUtils
import app.web.WebViewHelper
import app.setup.EventBridge
import apicalls.SingletonHolder
import app.databinding.WebLoaderBinding
import com.clevertap.android.sdk.CTWebInterface
import presenters.ClassTypeWrapper
import app.prefs.PreferenceStore
import app.tasks.ApiCallTask
import app.ui.base.BaseActivity
import app.ui.common2.KycNavigator
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.clevertap.android.sdk.CleverTapAPI
import listeners.ButtonClickListener
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ralrevik.application.R
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.ui.compose.NewAccountActivity
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.ui.support.SupportCenterActivity
import ralrevik.application.ui.webview.BankWebViewActivity
import ralrevik.application.utils.Utils

class BraveRewardsActivity : BaseActivity(), ButtonClickListener {

    private lateinit var mBinding: WebLoaderBinding
    private val TAG: String = BraveRewardsActivity::class.java.simpleName
    /**
     * Holds the token refresh subscription so that onDestroy can cancel it if the activity goes
     * away before the result arrives.
     */
    private val disposables = CompositeDisposable()

    companion object {
        const val defaultFlag = 0
        private const val BRAVE_REWARDS_URL = "https://exchange.example/app/mobile/brave-rewards"
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadBraveRewards(token: String) {
        // For example, token "abc" and country code "X" give the rewards URL followed by
        // ?country=X&token=abc&device_platform=android.
        val url = StringBuilder()
            .append(BRAVE_REWARDS_URL)
            .append("?country=").append(CountryManager.getInstance().getConfigHolder().countryCode)
            .append("&token=").append(token)
            .append("&device_platform=android")
            .toString()

        // Drops form data, in-memory cache (false keeps disk cache files) and back history from
        // any earlier load, so a reload with a new token starts fresh and Back cannot return to an
        // old page.
        mBinding.webView.clearFormData()
        mBinding.webView.clearCache(false)
        mBinding.webView.clearHistory()
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.fitsSystemWindows = true
        mBinding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mBinding.webView.settings.useWideViewPort = true
        mBinding.webView.settings.loadWithOverviewMode = true
        mBinding.webView.settings.domStorageEnabled = true
        mBinding.webView.settings.allowFileAccess = false
        mBinding.webView.settings.defaultTextEncodingName = "utf-8"
        // PageClient keeps navigation on the rewards host inside this WebView and sends every
        // other URL out.
        val pageClient = PageClient()
        mBinding.webView.webViewClient = pageClient
        // WebViewHelper.configure is applied only on API 28 (P) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebViewHelper.configure(mBinding.webView)
        }
        val webAppInterface = WebAppInterface()
        // Exposed to page scripts as window.Ralrevik; only methods marked @JavascriptInterface are
        // callable.
        mBinding.webView.addJavascriptInterface(webAppInterface, "Ralrevik")
        mBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val wrapper = CleverTapAPI.getDefaultInstance(this, null)
        val cleverTapInterface = CTWebInterface(wrapper)
        mBinding.webView.addJavascriptInterface(cleverTapInterface, "CleverTap")

        //cookies
        val cookieManager = CookieManager.getInstance()
        // Clears every cookie held by the app's WebView, then sets a single device_platform cookie
        // scoped to the rewards URL.
        cookieManager.removeAllCookies(null)
        cookieManager.removeSessionCookies(null)
        cookieManager.flush()
        cookieManager.setCookie(url, "device_platform=android")

        val extraHeaders: MutableMap<String, String> = HashMap()
        extraHeaders["Pragma"] = "no-cache"
        extraHeaders["Cache-Control"] = "no-cache"
        mBinding.webView.loadUrl(url, extraHeaders)

    }

    private inner class WebAppInterface : EventBridge() {

        @JavascriptInterface
        fun initialLoading(end: Boolean) {
            CoroutineScope(Dispatchers.Main).launch {
                if (!end) {
                    mBinding.progressBar.visibility = View.GONE
                }
            }
        }

        @JavascriptInterface
        fun kycResultButtonsCallback(callbackText: String) {
            when {
                callbackText == "kycDetail" -> NewAccountActivity.launchDetails(
                    this@BraveRewardsActivity
                )
                callbackText == "verifyKyc" -> KycNavigator.openKyc(this@BraveRewardsActivity)
                callbackText == "bank" -> BankWebViewActivity.Launcher.start(this@BraveRewardsActivity)
                // Opens MainActivity with an extra that names the tab to select.
                callbackText == "qt" -> {
                    val intent = Intent(this@BraveRewardsActivity, MainActivity::class.java)
                    intent.putExtra(
                        "intentMainActivitySelectTab",
                        "mainActivityInstantTab"
                    )
                    startActivity(intent)
                }
            }
        }

        @JavascriptInterface
        fun contactUsRedirect() {
            startActivity(Intent(this@BraveRewardsActivity, SupportCenterActivity::class.java))
        }

        @JavascriptInterface
        fun downloadBraveBrowser() {
            // Tries the market scheme first. If no installed app handles it, the catch opens the
            // store's web page for the same package instead.
            val uri = Uri.parse("market://details?id=com.brave.browser")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.brave.browser")
                    )
                )
            }
        }
    }

    private inner class PageClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?) = run {
            val uri = url?.let { Uri.parse(it) }
            if (uri != null && isRewardsPage(uri)) {
                false
            } else {
                if (uri != null) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: ActivityNotFoundException) {
                    }
                }
                true
            }
        }

        /**
         * Compares only scheme and host, ignoring case. Path, query and port play no part, so any
         * page on that host counts.
         */
        private fun isRewardsPage(uri: Uri): Boolean {
            val base = Uri.parse(BRAVE_REWARDS_URL)
            return uri.scheme.equals(base.scheme, ignoreCase = true) &&
                    uri.host.equals(base.host, ignoreCase = true)
        }
    }

    override fun onBackPressed() {
        // Walks back through the WebView's own history first and leaves the activity only when
        // there is none.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onButtonClick(view: View?) {
        // view!! throws if the callback gets a null view. The imageBack button calls
        // super.onBackPressed directly, so it skips the WebView history step in onBackPressed.
        when (view!!.id) {
            R.id.imageBack -> super.onBackPressed()
        }
    }

    override

    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and then set as the content view; mBinding must be assigned here
        // before onPostCreate or the WebView methods touch it.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.web_loader, null, false)
        setContentView(mBinding.root)
    }

    override fun onDestroy() {
        // Detaches the WebView from its container and clears its children before destroy, then
        // disposes the refresh request before the base class finishes teardown.
        mBinding.containerLayout.removeView(mBinding.webView)
        mBinding.webView.removeAllViews()
        mBinding.webView.destroy()
        disposables.dispose()
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The toolbar binding is nullable, so this setup is skipped when it is absent. Otherwise
        // it hides rowTwo, shows rowFour, sets the title and assigns this activity as the
        // binding's viewModel.
        mBinding.toolbarBinding?.apply {
            rowTwo.visibility = View.GONE
            rowFour.visibility = View.VISIBLE
            titleText.text = getString(R.string.brave_rewards_karma)
            viewModel = this@BraveRewardsActivity
        }


        val token: String? = PreferenceStore.getString("accessToken")
        // Takes the refresh path when no token is stored or the current one is about to expire.
        // Loading with such a token is avoided here.
        if (StringUtils.isEmpty(token) || Utils.isAccessTokenExpiring()) {
            showProgress()
            val country = CountryManager.getInstance().getConfigHolder().countryCode
            val userNumber = PreferenceStore.getString("prefUserNumber")
            SingletonHolder.getInstance()
            // The task runs on the IO scheduler and its result is delivered on the main thread to
            // the observer. Adding the observer to disposables ties its lifetime to onDestroy.
            val request = Single.fromCallable(ApiCallTask(country, userNumber, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val observer = ClassTypeWrapper(this)
            request.subscribe(observer)
            disposables.add(observer)
        } else {
            // Reached only when the stored token is non-empty and not expiring, so the page loads
            // at once without a network round trip.
            loadBraveRewards(token!!)
        }
    }
}
