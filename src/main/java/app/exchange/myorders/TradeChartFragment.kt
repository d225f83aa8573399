/*
 * Shows a price chart for the current trade pair inside a WebView and lets toolbar buttons and an
 * interval popup change how it is drawn. A single mutable ChartSetting carries the chart URL, type
 * and interval; each click handler edits it and calls loadChart, which rebuilds the URL, refreshes
 * the toolbar highlighting and loads the page. The views must be set up in order: onCreateView
 * binds the layout, then onViewCreated wires the buttons, inflates the popup content and builds
 * the first setting. Trade-pair events from EventBus reload the chart only when the pair's chart
 * URL changes. A setting stored as JSON under "prefChartNavigationSetting" replaces the current
 * one once, in onResume.
 */
package app.exchange.myorders

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.R
import app.databinding.FrameTextBinding
import app.databinding.WebViewBinding2
import app.logging.ErrorReporter
import app.logging.IconBuilder
import app.prefs.PreferenceStore
import app.setup.DefaultEventBridge
import app.ui.clicklisteners.ActionClickListener
import app.ui.clicklisteners.ClickDispatcher
import app.ui.clicklisteners.ClickRouter
import co.belrabex.hyperkyc.ui.RoutedClickListener
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ralrevik.application.Ralrevik
import ralrevik.application.data.managers.buildChartUrl
import ralrevik.application.data.managers.buildOrderBookChartUrl
import ralrevik.application.data.models.ChartSetting
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.ui.exchange.ChartHorizontalActivity
import ralrevik.application.ui.exchange.CoinDetailActivity
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.exchange.models.TradePair
import ralrevik.application.ui.ratealert.AddEditCoinRateAlertActivity
import ralrevik.application.utils.Utils

/**
 * Handles its own toolbar clicks through onClick; every listener registered in initViews points
 * back to this fragment.
 */
class TradeChartFragment : Fragment(), View.OnClickListener {
    private val logTag = "TradeChart"
    /**
     * A fresh instance is created on every initViews call; when the interval dropdown is tapped it
     * shows labelBinding's root as its content.
     */
    var popupWindow: PopupWindow? = null
    /**
     * The trade pair's chart URL last acted on; onEvent compares against it so a repeated event
     * for the same URL does not reload the page.
     */
    private var currentUrl = ""
    /**
     * The URL most recently handed to loadUrl; the WebView client keeps links on this URL's scheme
     * and host inside the WebView.
     */
    private var loadedChartUrl = ""
    /**
     * Shared state for all chart controls; from the branches below, type "0" is the
     * orderbook/depth mode, and "1" and "2" are the candle and bar types.
     */
    var chartSetting: ChartSetting? = null
    /**
     * Assigned in onCreateView; any method that touches it earlier throws because it is lateinit.
     */
    lateinit var mBinding: WebViewBinding2
    private var rootView: View? = null
    /**
     * Stays null until onViewCreated inflates it after initViews, which is why every use of the
     * popup labels goes through a safe call.
     */
    private var labelBinding: FrameTextBinding? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        mBinding.webView.clearFormData()
        mBinding.webView.clearHistory()
        mBinding.webView.settings.javaScriptEnabled = true;
        mBinding.webView.addJavascriptInterface(DefaultEventBridge(), "Ralrevik");
        mBinding.webView.fitsSystemWindows = true;
        mBinding.webView.settings.useWideViewPort = true
        mBinding.webView.settings.loadWithOverviewMode = true

        // A new client also starts with pageFailed false, so an error flag never carries over from
        // the previous chart.
        val webViewClient = ChartWebViewClient()
        mBinding.webView.webViewClient = webViewClient
    }

    /**
     * prepares chart setting obj to load initial chart....
     */
    private fun prepareChartSetting() {
        // chart url of the current trade pair, used together with the interval
        // to load live rates in the chart

        val currentChartUrl = currentChartUrl()!!
        // Reads currentTradePair without a null check, unlike currentChartUrl, so this line throws
        // if no pair is selected.
        val orderBookListTradePair: String =
            TradeManager.getInstance().currentTradePair.tradePairName
        val chartUrlDepth = buildOrderBookChartUrl(orderBookListTradePair)

        // The first chart always starts from these fixed strings and is rendered at once; the
        // user's later choices only mutate this object.
        chartSetting = ChartSetting(currentChartUrl, chartUrlDepth, "D", "1", "2")
        loadChart(chartSetting)
    }

    /**
     * Updates color of tab buttons on chart window
     */
    private fun updateIntervalButtons(interval: String) {
        // Every call first turns all interval controls back to Accent, so only the branch matching
        // the interval ends up highlighted; an unknown interval leaves everything reset.
        resetTabColors()
        // In orderbook mode no interval applies, so only the dropdown label and arrow return to
        // Accent before the early return.
        if (chartSetting?.type == "0") { // orderbook
            IconBuilder.setTextColorRes(R.color.Accent, mBinding.chartToolbar.intervalLabel)
            mBinding.chartToolbar.intervalArrow.setColorFilter(
                ContextCompat.getColor(
                    Ralrevik.getInstance(),
                    R.color.Accent
                )
            )
            return
        }
        // "1" and "5" have their own inline buttons: the button is highlighted while the dropdown
        // label stays in Accent with the short period text.
        if (interval == "1") {
            IconBuilder.setTextColorRes(R.color.ChartIconSelected, mBinding.chartToolbar.oneMinuteButton)
            IconBuilder.setTextColorRes(R.color.Accent, mBinding.chartToolbar.intervalLabel)
            mBinding.chartToolbar.intervalArrow.setColorFilter(
                ContextCompat.getColor(
                    Ralrevik.getInstance(),
                    R.color.Accent
                )
            )
            mBinding.chartToolbar.intervalLabel.setText(R.string.chart_time_period_short)
        }
        if (interval == "5") {
            IconBuilder.setTextColorRes(R.color.ChartIconSelected, mBinding.chartToolbar.fiveMinuteButton)
            IconBuilder.setTextColorRes(R.color.Accent, mBinding.chartToolbar.intervalLabel)
            mBinding.chartToolbar.intervalArrow.setColorFilter(
                ContextCompat.getColor(
                    Ralrevik.getInstance(),
                    R.color.Accent
                )
            )
            mBinding.chartToolbar.intervalLabel.setText(R.string.chart_time_period_short)
        }
        if (interval == "15") {
            // Intervals offered in the popup highlight the dropdown label and arrow instead of an
            // inline button; for example "D" colors secondaryText and intervalLabel with
            // ChartIconSelected and sets the label text to chart_1D.
            IconBuilder.setTextColorRes(R.color.ChartIconSelected, mBinding.chartToolbar.intervalLabel)
            mBinding.chartToolbar.intervalArrow.setColorFilter(
                ContextCompat.getColor(
                    Ralrevik.getInstance(),
                    R.color.ChartIconSelected
                )
            )
            labelBinding?.primaryText?.let {
                IconBuilder.setTextColorRes(
                    R.color.ChartIconSelected,
                    it
                )
            } // change to correspond color
            mBinding.chartToolbar.intervalLabel.setText(R.string.chart_1H)
        }
        if (interval == "60") {
            labelBinding?.tertiaryText?.let {
                IconBuilder.setTextColorRes(
                    R.color.ChartIconSelected,
                    it
                )
            } // change to correspond color
            IconBuilder.setTextColorRes(R.color.ChartIconSelected, mBinding.chartToolbar.intervalLabel)
            mBinding.chartToolbar.intervalArrow.setColorFilter(
                ContextCompat.getColor(
                    Ralrevik.getInstance(),
                    R.color.ChartIconSelected
                )
            )
            mBinding.chartToolbar.intervalLabel.setText(R.string.chart_time_period_long)
        }
        if (interval == "D") {
            labelBinding?.secondaryText?.let {
                IconBuilder.setTextColorRes(
                    R.color.ChartIconSelected,
                    it
                )
            } // change to correspond color
            IconBuilder.setTextColorRes(R.color.ChartIconSelected, mBinding.chartToolbar.intervalLabel)
            mBinding.chartToolbar.intervalArrow.setColorFilter(
                ContextCompat.getColor(
                    Ralrevik.getInstance(),
                    R.color.ChartIconSelected
                )
            )
            mBinding.chartToolbar.intervalLabel.setText(R.string.chart_1D)
        }
        if (interval == "W") {
            labelBinding?.quaternaryText?.let {
                IconBuilder.setTextColorRes(
                    R.color.ChartIconSelected,
                    it
                )
            } // change to correspond color
            IconBuilder.setTextColorRes(R.color.ChartIconSelected, mBinding.chartToolbar.intervalLabel)
            mBinding.chartToolbar.intervalArrow.setColorFilter(
                ContextCompat.getColor(
                    Ralrevik.getInstance(),
                    R.color.ChartIconSelected
                )
            )
            mBinding.chartToolbar.intervalLabel.setText(R.string.charI_1W)
        }
    }

    private fun updateChartTypeButtons(type: String) {
        // Only one of the bar and candle buttons is visible at a time. loadChart passes
        // chartSetting?.type.toString(), so a null type arrives as the string "null" and falls
        // into the depth branch below.
        if (type.equals("1")) {
            //candle
            mBinding.chartToolbar.barChartButton.visibility = View.GONE
            mBinding.chartToolbar.candleChartButton.visibility = View.VISIBLE
            IconBuilder.setTextColorRes(R.color.Accent, mBinding.chartToolbar.depthChartButton)
        } else if (type.equals("2")) {
            //bar
            mBinding.chartToolbar.barChartButton.visibility = View.VISIBLE
            mBinding.chartToolbar.candleChartButton.visibility = View.GONE
            IconBuilder.setTextColorRes(R.color.Accent, mBinding.chartToolbar.depthChartButton)
        } else {
            // Any type other than "1" or "2", including "0", highlights the depth button, shows
            // the candle button and returns the interval label to Accent.
            IconBuilder.setTextColorRes(R.color.ChartIconSelected, mBinding.chartToolbar.depthChartButton)
            IconBuilder.setTextColorRes(R.color.Accent, mBinding.chartToolbar.intervalLabel)
            mBinding.chartToolbar.intervalArrow.setColorFilter(
                ContextCompat.getColor(
                    Ralrevik.getInstance(),
                    R.color.Accent
                )
            )
            mBinding.chartToolbar.barChartButton.visibility = View.GONE
            mBinding.chartToolbar.candleChartButton.visibility = View.VISIBLE
        }
    }

    /**
     * dismiss popup indicators if already opened
     * While click on charts option buttons it will close it by default
     */
    private fun dismissPopup() {
        // Only a popup that is currently showing gets dismissed.
        if (popupWindow?.isShowing!!) {
            popupWindow!!.dismiss()
        }
    }

    /**
     * Load charts, based on chart settings obj
     */
    fun loadChart(chartSetting: ChartSetting?) {
        // Any exception here, including one thrown by the !! checks on missing setting fields, is
        // logged under "launchWebView" and the previous page stays on screen.
        try {
            var chartUrl=""
            setupWebView()
            // INVISIBLE rather than GONE keeps the toolbar layout stable. This check can also make
            // the button visible again after initViews hid it for a user without a session.
            if (TradeManager.getInstance().isRateAlertTradePairAvailable) {
                mBinding.chartToolbar.rateAlertButton.visibility = View.VISIBLE
            } else {
                mBinding.chartToolbar.rateAlertButton.visibility = View.INVISIBLE
            }
            updateChartTypeButtons(chartSetting?.type.toString())
            // Orderbook mode builds its URL from chartURL alone and clears all interval
            // highlighting instead of applying one.
            if (chartSetting?.type == "0") { //orderbook
                resetTabColors()
                val chartURL=chartSetting?.chartURL!!
                chartUrl=buildOrderBookChartUrl(chartURL)

            } else {
                // Every other type requires non-null chartURL, interval and type; buildChartUrl
                // combines all three.
                updateIntervalButtons(chartSetting?.interval!!)
                val chartURL=chartSetting.chartURL!!
                val interval=chartSetting.interval!!
                val type=chartSetting.type!!
                chartUrl=buildChartUrl(chartURL, interval, type)

            }

            mBinding.webView.settings.loadWithOverviewMode = true
            mBinding.webView.settings.useWideViewPort = true
            mBinding.webView.setPadding(0, 0, 0, 0)
            val cookieManager = CookieManager.getInstance()
            // The cookie is stored for the chart URL before loading, so the page request carries
            // device_platform=android.
            cookieManager.setCookie(chartUrl, "device_platform=android");
            // Updated before loadUrl, so the client's navigation check already compares against
            // the chart that is now loading.
            loadedChartUrl = chartUrl
            mBinding.webView.loadUrl(chartUrl)

        } catch (e: Exception) {
            ErrorReporter.logException(e, logTag, "launchWebView")
        }
    }

    /**
     * Switches between the loading, error and WebView layers. pageFailed records a main-frame
     * failure so that onPageFinished does not bring the WebView back.
     */
    private inner class ChartWebViewClient : WebViewClient() {
        private var pageFailed = false

        /**
         * Each new page starts optimistic: the flag clears, the spinner shows and the error layer
         * is hidden.
         */
        override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
            pageFailed = false
            mBinding.loadingView.visibility = View.VISIBLE
            mBinding.errorLayout.errorContainer.visibility = View.GONE
            mBinding.webView.visibility = View.VISIBLE
            super.onPageStarted(view, url, bitmap)
        }

        /**
         * Always returns true, so the WebView never follows a link by its own default handling. A
         * link with the chart's scheme and host, differing only in path, is loaded here. A link
         * with another host or scheme, or with no host at all, is sent to an external ACTION_VIEW
         * activity.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val target = Uri.parse(url)
            val chart = Uri.parse(loadedChartUrl)
            if (target.host != null
                && target.scheme.equals(chart.scheme, ignoreCase = true)
                && target.host.equals(chart.host, ignoreCase = true)
            ) {
                view.loadUrl(url)
                return true
            }
            try {
                // When no activity can open the link, the exception is only logged and the WebView
                // stays on the current page.
                startActivity(Intent(Intent.ACTION_VIEW, target))
            } catch (e: Exception) {
                ErrorReporter.logException(e, logTag, "shouldOverrideUrlLoading")
            }
            return true
        }

        /**
         * The loading spinner is hidden whether or not the page failed; the error layer stays only
         * when pageFailed was set.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (!pageFailed) {
                mBinding.errorLayout.errorContainer.visibility = View.GONE
                mBinding.webView.visibility = View.VISIBLE
            }
            mBinding.loadingView.visibility = View.GONE
            // After each page finishes, a javascript: URL runs HtmlViewer.showHTML with the inner
            // HTML of the page's first pre element.
            view.loadUrl("javascript:HtmlViewer.showHTML(''+document.getElementsByTagName('pre')[0].innerHTML+'');")
        }

        /**
         * WebView reports HTTP errors for every resource request, not just the main frame; only a
         * main frame failure hides the chart and shows the error layout.
         */
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            if (request?.isForMainFrame != true) {
                return
            }
            // Setting the flag keeps the later onPageFinished from showing the WebView over the
            // error layout.
            pageFailed = true
            mBinding.errorLayout.errorContainer.visibility = View.VISIBLE
            mBinding.webView.visibility = View.GONE
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Any reported error hides the WebView and shows the error layer, but only a
            // main-frame error sets pageFailed; after a subresource error, onPageFinished turns
            // the WebView back on and hides the error layer.
            if (request?.isForMainFrame == true) pageFailed = true
            mBinding.errorLayout.errorContainer.visibility = View.VISIBLE
            mBinding.webView.visibility = View.GONE
        }
    }

    private fun initViews() {
        // Called again from onResume when a stored setting is restored, which replaces the popup
        // instance and re-registers the same click listeners.
        popupWindow = PopupWindow(activity)
        // Without session credentials, the rate alert button and the trade book buttons are
        // hidden.
        if (!Utils.hasSessionCredentials()) {
            mBinding.chartToolbar.rateAlertButton.visibility = View.INVISIBLE
            mBinding.tradeBookButtons.buttonsLayout.visibility = View.GONE
        }
        mBinding.chartToolbar.depthChartButton.setOnClickListener(this)
        mBinding.chartToolbar.candleChartButton.setOnClickListener(this)
        mBinding.chartToolbar.oneMinuteButton.setOnClickListener(this)
        mBinding.chartToolbar.fiveMinuteButton.setOnClickListener(this)
        mBinding.chartToolbar.intervalDropdown.setOnClickListener(this)
        mBinding.chartToolbar.fullScreenButton.setOnClickListener(this)
        mBinding.chartToolbar.barChartButton.setOnClickListener(this)
        mBinding.chartToolbar.rateAlertButton.setOnClickListener(this)
        mBinding.tradeBookButtons.leftButton.setOnClickListener(this)
        mBinding.tradeBookButtons.rightButton.setOnClickListener(this)

    }

    /**
     * The popup labels are reset only when labelBinding has been inflated; before that only the
     * inline minute buttons are recolored.
     */
    private fun resetTabColors() {
        IconBuilder.setTextColorRes(R.color.Accent, mBinding.chartToolbar.oneMinuteButton)
        IconBuilder.setTextColorRes(R.color.Accent, mBinding.chartToolbar.fiveMinuteButton)
        labelBinding?.primaryText?.let { IconBuilder.setTextColorRes(R.color.Accent, it) }
        labelBinding?.tertiaryText?.let { IconBuilder.setTextColorRes(R.color.Accent, it) }
        labelBinding?.secondaryText?.let { IconBuilder.setTextColorRes(R.color.Accent, it) }
        labelBinding?.quaternaryText?.let { IconBuilder.setTextColorRes(R.color.Accent, it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Seeds the comparison used by onEvent. If no pair is selected, toString turns the null
        // into the text "null".
        currentUrl = currentChartUrl().toString()
    }

    override fun onClick(v: View) {
        // Most branches match raw numeric view IDs; the comment above each one names the control
        // it serves.
        when (v.id) {
            // trade book, first page
            2131361955 -> {
                // Clearing the stored navigation setting keeps onResume from restoring an old
                // chart setting when the user comes back.
                PreferenceStore.putString("prefChartNavigationSetting", "")
                if (mBinding.loadingView.visibility == View.VISIBLE) {
                    mBinding.loadingView.visibility = View.GONE
                }
                (activity as CoinDetailActivity).showTradeBook(0)
            }

            // trade book, second page
            2131361973 -> {
                PreferenceStore.putString("prefChartNavigationSetting", "")
                if (mBinding.loadingView.visibility == View.VISIBLE) {
                    mBinding.loadingView.visibility = View.GONE
                }
                (activity as CoinDetailActivity).showTradeBook(1)
            }

            // rate alert
            R.id.rateAlertButton -> {
                val view1 = mBinding.chartToolbar.intervalDropdown
                dismissPopup()
                startActivity(Intent(activity, AddEditCoinRateAlertActivity::class.java))
            }

            // chart type "1"
            2131362676 -> {
                val view1 = mBinding.chartToolbar.intervalDropdown
                dismissPopup()
                // Changing the type keeps the current interval, and loadChart then redraws with
                // both.
                chartSetting?.type = "1"
                loadChart(chartSetting)
            }

            // chart type "2"
            2131362680 -> {
                val view1 = mBinding.chartToolbar.intervalDropdown
                dismissPopup()
                chartSetting?.type = "2"
                loadChart(chartSetting)
            }

            // full screen chart
            2131362686 -> {
                if (mBinding.loadingView.visibility == View.VISIBLE) {
                    mBinding.loadingView.visibility = View.GONE
                }
                val view1 = mBinding.chartToolbar.intervalDropdown
                dismissPopup()
                // The stored setting is cleared before the full-screen activity starts, so
                // onResume only restores a setting if one is written again while the user is away.
                PreferenceStore.putString("prefChartNavigationSetting", "")
                val intent = Intent(context, ChartHorizontalActivity::class.java)
                intent.putExtra("chartSettingObjKey", chartSetting)
                startActivity(intent)
            }

            // interval popup below the dropdown
            2131363021 -> {
                val view1 = mBinding.chartToolbar.intervalDropdown
                // The popup is configured again each time it opens, with the interval label layout
                // as its content and a transparent background.
                popupWindow?.isClippingEnabled = false
                popupWindow?.isOutsideTouchable = true
                popupWindow?.isSplitTouchEnabled = true
                popupWindow?.isFocusable = true
                popupWindow?.contentView = labelBinding!!.root
                // measure(0, 0) passes an UNSPECIFIED spec, so the container reports its natural
                // size for the update call below.
                labelBinding?.container?.measure(0, 0);
                popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val location = IntArray(2)
                mBinding.chartToolbar.intervalDropdown.getLocationOnScreen(location)
                popupWindow?.showAsDropDown(view1);
                // After the drop-down is shown, the popup is moved to x equal to the dropdown's
                // width and y equal to its screen top plus its height plus 5, and it is widened by
                // 100. For example, a dropdown 48 tall at screen y 400 places the popup at y 453,
                // and a 200-wide container gives a popup 300 wide.
                popupWindow?.update(
                    mBinding.chartToolbar.intervalDropdown.measuredWidth,
                    location[1] + mBinding.chartToolbar.intervalDropdown.measuredHeight + 5,
                    100 + labelBinding!!.container.measuredWidth,
                    labelBinding!!.container.measuredHeight
                )
                // In orderbook mode no listeners are attached to the interval labels; listeners
                // set when the popup opened earlier stay attached.
                if (chartSetting?.type != "0") {
                    labelBinding?.primaryText?.setOnClickListener(
                        ClickDispatcher(
                            this,
                            11
                        )
                    )
                    labelBinding?.tertiaryText?.setOnClickListener(RoutedClickListener(this, 10))
                    labelBinding?.secondaryText?.setOnClickListener(
                        ClickRouter(
                            this,
                            14
                        )
                    )
                    labelBinding?.quaternaryText?.setOnClickListener(
                        ActionClickListener(
                            this,
                            8
                        )
                    )
                }
            }

            // interval "5"
            2131364117 -> {
                // The inline minute buttons do nothing in orderbook mode, because an interval
                // there would have no effect.
                if (chartSetting?.type == "0") {
                    return
                }
                val view1 = mBinding.chartToolbar.intervalDropdown
                dismissPopup()
                chartSetting?.interval = "5"
                loadChart(chartSetting)
            }

            // interval "1"
            2131364135 -> {
                if (chartSetting?.type == "0") {
                    return
                }
                val view1 = mBinding.chartToolbar.intervalDropdown
                dismissPopup()
                chartSetting?.interval = "1"
                loadChart(chartSetting)
            }

            // depth chart
            2131364095 -> {
                // Switching to depth also sets the interval to "D", stores the pair name in
                // depthChartURL and reloads; unlike the other chart buttons, this branch does not
                // dismiss the popup.
                chartSetting?.type = "0"
                chartSetting?.interval = "D"
                chartSetting?.depthChartURL = TradeManager.getInstance().currentTradePair.tradePairName
                loadChart(chartSetting)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must exist before onViewCreated, since initViews and prepareChartSetting
        // both go through mBinding.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.web_view_2, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        initViews()

        // Inflated without a parent because it is used only as popup content. It is created after
        // initViews, so initViews never touches it.
        labelBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.frame_text,
            null, false
        )
        // The first chart load happens here, once the toolbar listeners are wired.
        prepareChartSetting()
    }

    // chart url of the currently selected trade pair
    private fun currentChartUrl(): String? {
        // Returns null when no trade pair is selected; prepareChartSetting and onEvent apply !! to
        // the result, so in that state they throw.
        return TradeManager.getInstance().currentTradePair?.chartUrl
    }

    @Subscribe
    fun onEvent(messageEvent: MessageEvent) {

        // Only TradePair events are handled. The chart reloads only when the selected pair's chart
        // URL differs from currentUrl, compared ignoring case; a repeat event for the same URL
        // changes nothing.
        if (messageEvent.type == ApiEventType.TradePair.value) {

            val tradePair = messageEvent.data as TradePair?
            if (activity != null && isAdded && tradePair != null) {

                if (!currentUrl.equals(currentChartUrl()!!, ignoreCase = true)) {
                    currentUrl = currentChartUrl() as String
                    prepareChartSetting()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Pausing the WebView together with the fragment stops page work in the background;
            // any failure is only logged.
            mBinding.webView?.onPause()
        } catch (ex: java.lang.Exception) {
            ErrorReporter.logException(ex, logTag, "onPause")

        }
    }

    override fun onResume() {
        super.onResume()

        try {
            // A non-empty stored setting is applied exactly once: the views are re-initialised,
            // the JSON is parsed into chartSetting, the key is cleared, and the toolbar and chart
            // are refreshed.
            var chartSettingStr = PreferenceStore.getString("prefChartNavigationSetting")
            var gson = Gson()
            // a chart setting stored in prefs replaces the current one once
            if (chartSettingStr != null && !(chartSettingStr.isEmpty())) {
                initViews()

                chartSetting = gson.fromJson(
                    PreferenceStore.getString("prefChartNavigationSetting"),
                    ChartSetting::class.java
                )
                PreferenceStore.putString("prefChartNavigationSetting", "")
                // A restored setting with a null type throws here. Like malformed JSON, the
                // exception is logged, and the webView.onResume call in the same try block is then
                // skipped.
                updateChartTypeButtons(chartSetting?.type!!)
                chartSetting?.let { loadChart(it) }

            }
            mBinding.webView?.onResume()
        } catch (ex: java.lang.Exception) {
            ErrorReporter.logException(ex, logTag, "onResume")

        }

    }


    override fun onStart() {
        super.onStart()
        // EventBus throws when a subscriber registers twice, so registration is checked first.
        // onStop balances it, so events arrive only while the fragment is started.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }


}
