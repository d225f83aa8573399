/*
 * Shows a trade pair's chart full screen in a WebView and lets the user switch interval, line or
 * candle style, or a depth view. The ChartSetting read from the intent in onCreate is changed in
 * place by each control in onClick and passed to launchWebView. launchWebView builds the URL from
 * it, recolours the interval buttons and the type toggle, and loads the page. ChartWebViewClient
 * switches between the progress, error and web views as pages start, fail and finish. It also
 * sends links whose scheme, host or port differ from the last chart URL to an outside ACTION_VIEW
 * intent.
 */
package ralrevik.application.ui.exchange

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.databinding.WebStateBinding
import logging.ErrorReporter
import app.logging.IconBuilder
import app.prefs.PreferenceStore
import app.setup.DefaultEventBridge
import app.ui.base.BaseActivity

import com.google.gson.Gson

import ralrevik.application.R
import ralrevik.application.data.managers.buildChartUrl
import ralrevik.application.data.managers.buildOrderBookChartUrl
import ralrevik.application.data.models.ChartSetting
import ralrevik.application.ui.ratealert.AddEditCoinRateAlertActivity
import ralrevik.application.utils.Utils

class ChartHorizontalActivity : BaseActivity(), View.OnClickListener {

    private val tag = "ChartHorizontalActivity"
    lateinit var mBinding: WebStateBinding
    /**
     * The one mutable setting that every control edits and launchWebView reads; it is null if the
     * extra is missing, and then launchWebView's non-null assertions throw, the exception is
     * logged and nothing loads.
     */
    private var chartSetting : ChartSetting? = null
    /**
     * Base URL of the last chart launched, read by ChartWebViewClient.isChartOrigin to decide
     * which links stay inside the WebView.
     */
    private var chartUri : Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.web_state)
        mBinding.webView.clearFormData()
        mBinding.webView.clearHistory()
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.fitsSystemWindows = true
        mBinding.webView.settings.useWideViewPort = true
        mBinding.webView.settings.loadWithOverviewMode = true
        mBinding.webView.webViewClient = ChartWebViewClient()
        chartSetting = intent.getParcelableExtra("chartSettingObjKey")
        // Without session credentials the toolbar is hidden for good, but the trade button's
        // visibility is set again from TradeManager in onPostCreate, which runs after this.
        if(!Utils.hasSessionCredentials())
        {
            mBinding.contentBinding.tradeButton.visibility = View.INVISIBLE
            mBinding.toolbarBinding.root.visibility = View.GONE
        }

    }

    /**
     * Listeners are attached and the first chart is loaded here, after onCreate has set the
     * binding and read chartSetting.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        mBinding.contentBinding.settingsLabel.setOnClickListener(this)
        mBinding.contentBinding.lineTypeButton.setOnClickListener(this)
        mBinding.contentBinding.oneMinuteButton.setOnClickListener(this)
        mBinding.contentBinding.fiveMinuteButton.setOnClickListener(this)
        mBinding.contentBinding.fifteenMinuteButton.setOnClickListener(this)
        mBinding.contentBinding.hourButton.setOnClickListener(this)
        mBinding.contentBinding.dayButton.setOnClickListener(this)
        mBinding.contentBinding.weekButton.setOnClickListener(this)
        mBinding.toolbarBinding.backButton.setOnClickListener(this)
        mBinding.toolbarBinding.menuButton.setOnClickListener(this)
        mBinding.contentBinding.depthButton.setOnClickListener(this)
        mBinding.contentBinding.candleTypeButton.setOnClickListener(this)
        mBinding.contentBinding.tradeButton.setOnClickListener(this)
        if(TradeManager.getInstance().isRateAlertTradePairAvailable)
            mBinding.contentBinding.tradeButton.visibility = View.VISIBLE
        else
            mBinding.contentBinding.tradeButton.visibility = View.INVISIBLE

        launchWebView(chartSetting)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backButton -> {
                // Leaving by back clears the stored chart setting, unlike the menu button, which
                // saves it.
                PreferenceStore.putString("prefChartNavigationSetting","")
                val i = Intent(this, CoinDetailActivity::class.java)
                i.putExtra("TRADE_MODE", 0)
                // With CLEAR_TOP, if CoinDetailActivity is already in the task, the activities
                // above it are removed instead of stacking a new copy.
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(i)
                finish()
            }
            R.id.sellButton -> {
                PreferenceStore.putString("prefChartNavigationSetting","")
                val i = Intent(this, CoinDetailActivity::class.java)
                i.putExtra("TRADE_MODE", 1)
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(i)
                finish()
            }
            R.id.menuButton -> {
                // Stores the current interval and type as JSON under the same key that back and
                // sell clear, then closes the screen without starting another activity.
                PreferenceStore.putString("prefChartNavigationSetting",Gson().toJson(chartSetting))
                finish()
            }
            // Interval buttons do nothing while the depth chart (type "0") is shown; for example,
            // after depth, tapping 5m is ignored until line or candle is chosen.
            R.id.oneMinuteButton -> {
                if(chartSetting?.type == "0")
                {
                    return
                }
                chartSetting?.interval = "1"
                launchWebView(chartSetting)
            }
            R.id.fiveMinuteButton -> {
                if(chartSetting?.type == "0")
                {
                    return
                }
                chartSetting?.interval = "5"
                launchWebView(chartSetting)
            }
            R.id.fifteenMinuteButton -> {
                if(chartSetting?.type == "0")
                {
                    return
                }
                chartSetting?.interval = "15"
                launchWebView(chartSetting)
            }
            R.id.hourButton -> {
                if(chartSetting?.type == "0")
                {
                    return
                }
                chartSetting?.interval = "60"
                launchWebView(chartSetting)
            }
            R.id.dayButton -> {
                if(chartSetting?.type == "0")
                {
                    return
                }
                chartSetting?.interval = "D"
                launchWebView(chartSetting)
            }
            R.id.weekButton -> {
                if(chartSetting?.type == "0")
                {
                    return
                }
                chartSetting?.interval = "W"
                launchWebView(chartSetting)
            }
            // Types "1" and "2" are passed to buildChartUrl as the chart style; updateChartType in
            // launchWebView sets the same toggle visibility again.
            R.id.lineTypeButton -> {
                mBinding.contentBinding.lineTypeButton.visibility = View.VISIBLE
                mBinding.contentBinding.candleTypeButton.visibility = View.GONE
                chartSetting?.type = "1"
                launchWebView(chartSetting)

            }
            R.id.candleTypeButton -> {
                mBinding.contentBinding.lineTypeButton.visibility = View.GONE
                mBinding.contentBinding.candleTypeButton.visibility = View.VISIBLE
                chartSetting?.type = "2"
                launchWebView(chartSetting)
            }
            // Interval is forced to "D", so a later switch to line or candle starts on the day
            // interval with that button highlighted.
            R.id.depthButton -> {
                chartSetting?.type = "0"
                chartSetting?.interval = "D"
                chartSetting?.depthChartURL = TradeManager.getInstance().getCurrentTradePair().tradePairName
                launchWebView(chartSetting)
            }
            R.id.tradeButton->{
                val i = Intent(this, AddEditCoinRateAlertActivity::class.java)
                startActivity(i)
            }
        }
    }

    override fun onPause() {
        super.onPause()

        try {
            mBinding.webView.onPause()
        } catch (e: Exception) {
        ErrorReporter.logException(e,tag,"onPause")
        }
    }

    override fun onResume() {
        super.onResume()

        try {
            mBinding.webView.onResume()
        } catch (e: Exception) {
            ErrorReporter.logException(e,tag,"onResume")
        }
    }

    /**
     * Reapplies WebView settings, picks the URL builder by type, records chartUri, sets a cookie
     * and loads the page. Everything runs in one try, so a null setting or field stops the call
     * before loadUrl, and only a log entry is left.
     */
    fun launchWebView(chartSetting: ChartSetting?) {
        try {
            setupWebView()
            val url: String
            // Type "0" is the depth chart, which has no interval
            if (chartSetting?.type.equals("0")) {
                resetIntervalColors()
                updateChartType("0")
                // The depth URL is built from chartURL alone; interval and type are not used.
                url = buildOrderBookChartUrl(chartSetting?.chartURL!!)
            } else {
                // For example, interval "15" and type "2" highlight the fifteen-minute button,
                // show the candle toggle and build the URL from chartURL, "15" and "2".
                highlightInterval(chartSetting?.interval!!)
                updateChartType(chartSetting.type!!)
                url = buildChartUrl(chartSetting.chartURL!!, chartSetting.interval!!, chartSetting.type!!)
            }
            // Set before loadUrl, so the client's origin check compares against this page's
            // scheme, host and port from the first navigation on.
            chartUri = Uri.parse(url)
            mBinding.webView.settings.loadWithOverviewMode = true
            mBinding.webView.settings.useWideViewPort = true
            mBinding.webView.addJavascriptInterface(DefaultEventBridge(), "Ralrevik")
            mBinding.webView.setPadding(0, 0, 0, 0)
            // The cookie is set for this exact URL before loading, so the first request for the
            // page can send it.
            CookieManager.getInstance().setCookie(url, "device_platform=android")
            mBinding.webView.loadUrl(url)
        } catch (e: Exception) {
            ErrorReporter.logException(e, tag, "launchWebView")
        }
    }

    /**
     * Resets all six buttons, then colours the one whose code matches; a value outside "1", "5",
     * "15", "60", "D" and "W" leaves none highlighted.
     */
    fun highlightInterval(interval: String) {
        resetIntervalColors()
        if (interval == "1") {
            mBinding.contentBinding.oneMinuteButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.textSelectedColor))

        }
        if (interval == "5") {
            mBinding.contentBinding.fiveMinuteButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.textSelectedColor))
        }
        if (interval == "15") {
            mBinding.contentBinding.fifteenMinuteButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.textSelectedColor))
        }
        if (interval == "60") {
            mBinding.contentBinding.hourButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.textSelectedColor))
        }
        if (interval == "D") {
            mBinding.contentBinding.dayButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.textSelectedColor))
        }
        if (interval == "W") {
            mBinding.contentBinding.weekButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.textSelectedColor))
        }
    }

    fun resetIntervalColors() {
        mBinding.contentBinding.oneMinuteButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.textUnselectedColor))
        mBinding.contentBinding.fiveMinuteButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.textUnselectedColor))
        mBinding.contentBinding.fifteenMinuteButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.textUnselectedColor))
        mBinding.contentBinding.hourButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.textUnselectedColor))
        mBinding.contentBinding.dayButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.textUnselectedColor))
        mBinding.contentBinding.weekButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.textUnselectedColor))
    }

    /**
     * "2" shows the candle toggle and "1" shows the line toggle; any other value, such as depth's
     * "0", shows the line toggle and gives the settings label the selected colour to mark depth
     * mode.
     */
    fun updateChartType(type: String) {
        if (type == "2") {
            mBinding.contentBinding.lineTypeButton.visibility = View.GONE
            mBinding.contentBinding.candleTypeButton.visibility = View.VISIBLE
            IconBuilder.setTextColorRes(R.color.textUnselectedColor, mBinding.contentBinding.settingsLabel)
        } else if (type == "1") {
            mBinding.contentBinding.lineTypeButton.visibility = View.VISIBLE
            mBinding.contentBinding.candleTypeButton.visibility = View.GONE
            IconBuilder.setTextColorRes(R.color.textUnselectedColor, mBinding.contentBinding.settingsLabel)
        } else {
            mBinding.contentBinding.lineTypeButton.visibility = View.VISIBLE
            mBinding.contentBinding.candleTypeButton.visibility = View.GONE
            IconBuilder.setTextColorRes(R.color.textSelectedColor, mBinding.contentBinding.settingsLabel)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        mBinding.webView.clearFormData()
        mBinding.webView.clearHistory()
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.fitsSystemWindows = true
        mBinding.webView.settings.useWideViewPort = true
        mBinding.webView.settings.loadWithOverviewMode = true
        mBinding.webView.webViewClient = ChartWebViewClient()
    }

    inner class ChartWebViewClient : WebViewClient() {
        /**
         * Reset in onPageStarted, set only by main-frame errors, and read in onPageFinished so a
         * failed load is not switched back to the WebView.
         */
        private var pageFailed = false

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The progress view is hidden on finish whether the page loaded or failed.
            if(mBinding.loadingProgress.visibility == View.VISIBLE)
                mBinding.loadingProgress.visibility = View.GONE
            if (!pageFailed) {
                mBinding.webView.visibility = View.VISIBLE
                mBinding.stateBinding.errorView.visibility = View.GONE
            }
            // After every finished page, a javascript: URL passes the inner HTML of the page's
            // first pre element to a page-side HtmlViewer.showHTML call.
            view.loadUrl("javascript:HtmlViewer.showHTML(''+document.getElementsByTagName('pre')[0].innerHTML+'');")
        }

        override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
            // Each new navigation clears the previous failure and shows the spinner over the
            // WebView.
            pageFailed = false
            mBinding.loadingProgress.visibility = View.VISIBLE
            mBinding.stateBinding.errorView.visibility = View.GONE
            mBinding.webView.visibility = View.VISIBLE
            super.onPageStarted(view, url, bitmap)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // Any failing request, main frame or not, swaps in the error view, but only a
            // main-frame failure sets pageFailed; a subresource error that arrives before the
            // finish is undone when onPageFinished shows the WebView again.
            if (request?.isForMainFrame == true) pageFailed = true
            mBinding.stateBinding.errorView.visibility = View.VISIBLE
            mBinding.webView.visibility = View.GONE
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            // HTTP error statuses on subresources are ignored; only the main page's status
            // switches to the error view.
            if (request?.isForMainFrame != true) return
            pageFailed = true
            mBinding.stateBinding.errorView.visibility = View.VISIBLE
            mBinding.webView.visibility = View.GONE
        }

        /**
         * Returning false lets the WebView load same-origin links itself; any other link is handed
         * to an outside app, and returning true stops the WebView. If no app can open it, the
         * exception is logged and nothing opens.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val uri = Uri.parse(url)
            if (isChartOrigin(uri)) {
                return false
            }
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: Exception) {
                ErrorReporter.logException(e, tag, "shouldOverrideUrlLoading")
            }
            return true
        }

        /**
         * Needs host, scheme and port all to match the last chart URL; for example, the same host
         * over http when the chart used https counts as outside.
         */
        private fun isChartOrigin(uri: Uri): Boolean {
            // Before any chart has been launched there is no base, so every link is treated as
            // outside.
            val base = chartUri ?: return false
            // A URI with no host, such as mailto:, is never same-origin; Uri.getPort is -1 when no
            // port is written, so an explicit :443 does not match an implied one.
            return uri.host != null &&
                    uri.host.equals(base.host, ignoreCase = true) &&
                    uri.scheme.equals(base.scheme, ignoreCase = true) &&
                    uri.port == base.port
        }
    }
}
