/*
 * Shows the user's exchange orders for the current trade pair in a paged list with pending and
 * completed tabs, under a header that sums the pending trade balances of the pair's two
 * currencies. Tab taps, pull-to-refresh, first visibility and trade pair events all set `type`,
 * reset `pageNumber` to 1 and ask MyOrderPresenter to load page 1. The presenter answers through
 * the MyOrdersView methods (showOrders, showMessage, setRefreshing, showLoadingOrders). EventBus
 * events arrive only between onStart and onStop. `myOrders` is shared with the adapter, so each
 * change to it needs a notifyDataSetChanged before rows reflect it.
 */
package app.exchange.myorders

import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import util.MapBuilder
import app.databinding.OrderListBaseBinding
import logging.ErrorReporter
import app.exchange.view.MyOrdersView
import app.flags.AppFlags
import formatting.NumberFormatter
import app.logging.ColorMath
import apicalls.RateAlertOperationCall
import apicalls.SingletonHolder
import text.StringUtils
import app.ui.adapter.MyOrdersAdapter
import app.ui.base.BaseFragment
import app.ui.fees.CancelOrderDialog
import app.ui.fees.OrderDetailsBottomSheet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ralrevik.application.R
import ralrevik.application.data.managers.BalanceManager
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.models.wallet.Balance
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import ralrevik.application.data.remote.apimanager.responses.exchange.ReturnOrderSettlement
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.exchange.models.MyOrder
import ralrevik.application.ui.exchange.models.TradePair
import ralrevik.application.ui.exchange.presenters.CancelMyOrderCallback
import ralrevik.application.ui.exchange.presenters.MyOrderPresenter
import ralrevik.application.utils.NetworkUtils

class MyOrdersFragment : BaseFragment(), MyOrdersView, View.OnClickListener {

    /**
     * Used as the tag for every ErrorReporter entry written by the catch blocks below.
     */
    val TAG: String = MyOrdersFragment::class.java.simpleName

    var binding: OrderListBaseBinding? = null
    var myOrdersAdapter: MyOrdersAdapter? = null
    /**
     * Set true by showOrders when a response holds at least 20 orders; onSwipeToRefresh and
     * showEmptyState reset it to false.
     */
    var hasMoreOrders: Boolean = false
    var layoutManager: LinearLayoutManager? = null
    var mPresenter: MyOrderPresenter<MyOrdersFragment>? = null

    /**
     * Cleared by every tab switch and refresh; setRefreshing also clears it once the list holds
     * more than one order.
     */
    var hasPendingEventForSwipeToRefresh: Boolean = false
    /**
     * Becomes true after showOrders or showMessage runs. A trade pair event resets it, and
     * setUserVisibleHint reloads only while it is false.
     */
    var dataLoaded: Boolean = false
    var cancelOrderDialog: CancelOrderDialog? = null
    /**
     * The order picked for cancellation. The positive button in onClick cancels it, and the
     * negative button clears it.
     */
    var myOrder: MyOrder? = null
    /**
     * This same list instance is handed to MyOrdersAdapter. It is a val so the adapter never loses
     * it, and mutations must be followed by notifyDataSetChanged.
     */
    val myOrders: ArrayList<MyOrder> = ArrayList()
    /**
     * One-based page index. Every reload path puts it back to 1, and showEmptyState hides the list
     * only while it is 1.
     */
    var pageNumber: Int = 1
    val pageSize = 5
    /**
     * Either "pending" or "completed". It is sent to loadMyOrders and compared ignoring case in
     * onSwipeToRefresh and switchViewClick.
     */
    var type = "pending"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onViewCreated replaces this presenter with a new one built for the same activity.
        mPresenter = MyOrderPresenter(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.order_list_base, container, false, null)
        return binding?.root
    }

    /**
     * Handles two event kinds: a trade pair change reloads the whole screen, and a balance update
     * may redraw the pending header. Any other type is ignored.
     */
    @Subscribe
    fun onEvent(messageEvent: MessageEvent) {
        if (messageEvent.type == ApiEventType.TradePair.value) {

            // A plain cast: data of a different non-null type throws ClassCastException instead of
            // being skipped.
            val tradePair = messageEvent.data as TradePair?
            if (activity != null && isAdded && tradePair != null) {
                if (tradePair.isEnable) {
                    binding?.headerLayout?.rootLayout?.visibility = View.VISIBLE
                } else {
                    binding?.headerLayout?.rootLayout?.visibility = View.GONE
                }

                // Labels are refreshed before the reload, and dataLoaded is reset so a later
                // visibility change also reloads. onSwipeToRefresh re-runs the current tab's show
                // method, which loads page 1. showLoadingOrders then redraws the header for the
                // new pair.
                updatePairLabels()
                myOrders.clear()
                dataLoaded = false
                onSwipeToRefresh()
                showLoadingOrders()
            }

        } else if (messageEvent.type == ApiEventType.BalanceUpdate.value) {
            val balance = messageEvent.data as Balance?
            val presenter = mPresenter
            // The shared presenter.pending flag guards the drain. An event that arrives while a
            // drain runs only enqueues its balance and relies on the running loop to pick it up.
            if (activity != null && isAdded && presenter != null && balance != null) {
                // Balance updates are queued and drained only when no other drain is running
                val pendingCall = presenter.recentRequests
                pendingCall.add(balance)
                if (!presenter.pending) {
                    presenter.pending = true
                    if (pendingCall == null) {
                        presenter.pending = false
                        return
                    }
                    val currenTradePair = TradeManager.getInstance().getCurrentTradePair()
                    // With no pair selected, the queue is emptied so stale balances are not
                    // replayed once a pair appears.
                    if (currenTradePair == null) {

                        presenter.pending = false

                        pendingCall.clear()
                        return
                    }
                    var i = 0
                    // Polls until the queue is empty and discards entries that match neither pair
                    // currency. For example, with three queued balances of which two match,
                    // showLoadingOrders runs twice.
                    while (!pendingCall.isEmpty()) {
                        val balanceInfo = pendingCall.poll() as Balance?
                        if (balanceInfo != null && (balanceInfo.currencyCode.equals(currenTradePair.getTradeVolumeCurrency()) || balanceInfo.currencyCode.equals(currenTradePair.getTradeDenominationCurrency()))) {
                            // The presenter may already be detached, so the view is used only
                            // while attached.
                            if (presenter.isViewAttached()) {
                                presenter.view.showLoadingOrders()
                            }
                        }
                        i++
                    }

                    // Releasing the flag lets the next balance event start a new drain.
                    presenter.pending = false
                }
            }
        }
    }

    /**
     * Attach and register here are paired with detach and unregister in onStop, so events and
     * presenter callbacks reach the fragment only while it is started.
     */
    override fun onStart() {
        super.onStart()
        mPresenter?.attachView(this)

        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        mPresenter?.detachView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Wires tab taps, the adapter and the refresh gesture. The view must exist first, so this is
     * not done in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = MyOrderPresenter(requireActivity())
        mPresenter?.attachView(this)


        // pendingTab selects pending orders and separatorOne acts as the completed tab.
        binding?.headerLayout?.pendingTab?.setOnClickListener {
            showPendingState()
        }

        binding?.headerLayout?.separatorOne?.setOnClickListener {
            showCompletedState()
        }

        binding?.progressBar?.visibility = View.GONE
        updatePairLabels()
        myOrdersAdapter = MyOrdersAdapter(activity, myOrders)
        // A row's cancel icon opens the cancel dialog; a partly filled row opens its settlement.
        myOrdersAdapter?.listener = OrderActionListener(this)

        layoutManager = LinearLayoutManager(activity)
        // Nested scrolling is turned off and auto-measure disabled on the layout manager before it
        // is attached to the list.
        binding?.ordersList?.setNestedScrollingEnabled(false)
        layoutManager?.setAutoMeasureEnabled(false)

        binding?.ordersList?.setLayoutManager(layoutManager)

        binding?.ordersList?.setAdapter(myOrdersAdapter)
        binding?.ordersList?.setHasFixedSize(false)
        // Pulling the list down reloads page 1 of the shown tab.
        binding?.refreshLayout?.setOnRefreshListener(RefreshListener(this))


    }

    /**
     * Hides the balance summary and passes flags that disable the completed tab (separatorOne),
     * enable pendingTab, show the separatorTwo marker and colour the two tab labels.
     */
    fun showCompletedState() {
        val currentTradePair = TradeManager.getInstance().getCurrentTradePair()
        binding?.headerLayout?.titleView?.visibility = View.GONE
        switchViewClick("completed", true, View.GONE, ContextCompat.getColor(requireActivity(), R.color.colorPrimary),
                false, View.VISIBLE, ContextCompat.getColor(requireActivity(), R.color.text_sub_title_blue))
        if (currentTradePair != null) {
            binding?.dateText?.text = resources.getString(R.string.completed_orders, currentTradePair.getTradeVolumeCurrencyDisplay())
        }
    }

    /**
     * Mirror of showCompletedState: the summary title is shown, pendingTab is disabled,
     * separatorFour is shown and the completed tab is enabled.
     */
    fun showPendingState() {

        val currentTradePair = TradeManager.getInstance().getCurrentTradePair()
        binding?.headerLayout?.titleView?.visibility = View.VISIBLE
        switchViewClick("pending", false, View.VISIBLE, ContextCompat.getColor(requireActivity(), R.color.text_sub_title_blue),
                true, View.GONE, ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        if (currentTradePair != null) {
            binding?.dateText?.text = resources.getString(R.string.pending_orders, currentTradePair.getTradeVolumeCurrencyDisplay())
        }
    }

    /*
      Handle the switch to view pending and completed orders
      */
    fun switchViewClick(selectedType: String, pendingFlag: Boolean, pendingViewVisibility: Int,
                        pendingTextColor: Int, completedFlag: Boolean,
                        completedViewVisibility: Int, completedTextColor: Int) {

        // The selected tab's view is disabled, so tapping it again does not reload.
        type = selectedType
        hasPendingEventForSwipeToRefresh = false
        if (selectedType.equals("pending", true)) {
            // Only the pending tab refreshes balances, since only its header shows them.
            callBalanceApi()
        }
        binding?.headerLayout?.pendingTab?.isEnabled = pendingFlag
        binding?.headerLayout?.separatorFour?.visibility = pendingViewVisibility
        binding?.headerLayout?.valueView?.setTextColor(pendingTextColor)

        binding?.headerLayout?.separatorOne?.isEnabled = completedFlag
        binding?.headerLayout?.separatorTwo?.visibility = completedViewVisibility
        binding?.headerLayout?.subtitleView?.setTextColor(completedTextColor)
        // Old rows are cleared and the adapter notified before the load, so the other tab's orders
        // vanish at once instead of lingering until the response.
        myOrders.clear()
        myOrdersAdapter?.notifyDataSetChanged()

        pageNumber = 1
        mPresenter?.loadMyOrders(1, type)

    }

    /**
     * Resets paging and then reloads through the show method of whichever tab is current. Any
     * exception is logged, not thrown.
     */
    fun onSwipeToRefresh() {
        try {
            pageNumber = 1
            hasPendingEventForSwipeToRefresh = false
            hasMoreOrders = false
            if (type.equals("pending", ignoreCase = true)) {
                showPendingState()
            } else {
                showCompletedState()
            }

        } catch (e: Exception) {
            ErrorReporter.log(e, TAG, "onSwipeToRefresh")
        }

    }

    /**
     * Stops the spinner 2000 ms later on the looper of the calling thread, so a quick response
     * still shows the refresh indicator briefly.
     */
    override fun hideLoadingOrders() {
        Handler().postDelayed({ setRefreshing(false) }, 2000)
    }

    /**
     * When the fragment becomes visible, waits 500 ms and then reloads only if no data or message
     * has arrived yet.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            Handler().postDelayed({
                if (!dataLoaded) {
                    onSwipeToRefresh()
                }
            }, 500)
        }
    }

    /**
     * Null data or an empty list resets paging and shows the empty state. Otherwise page 1
     * replaces the rows and later pages are appended. Either way dataLoaded becomes true.
     */
    override fun showOrders(returnMyOrder: NewApiServerResponse<List<MyOrder>>) {
        binding?.progressBar?.visibility = View.GONE
        val orders = returnMyOrder.data
        if (orders != null) {
            if (binding?.contentLayout?.visibility == View.VISIBLE) {
                binding?.contentLayout?.visibility = View.GONE
            }
            if (binding?.ordersList?.visibility == View.GONE) {
                binding?.ordersList?.visibility = View.VISIBLE
            }

            // A page of exactly 20 orders counts as having more; 19 does not.
            hasMoreOrders = orders.size >= 20

            if (pageNumber == 1) {
                myOrders.clear()
            }

            if (!orders.isEmpty()) {
                myOrders.addAll(orders)
                myOrdersAdapter?.notifyDataSetChanged()
            } else {

                pageNumber = 1
                showEmptyState()
            }
        } else {

            pageNumber = 1
            showEmptyState()
        }

        dataLoaded = true

    }

    /**
     * Builds the header "<pending_title> <volume> <volume currency> | <denomination> <denomination
     * currency>" from BalanceManager's pending trade balances. With no pair selected it shows
     * zeros in red.
     */
    override fun showLoadingOrders() {
        try {

            val tradePair = TradeManager.getInstance().getCurrentTradePair()
            if (tradePair == null) {
                val textPendingColor = ContextCompat.getColor(requireActivity(), R.color.red)
                val pendingTitleText = getString(R.string.pending_title) + " 0 | 0"

                binding?.headerLayout?.titleView?.text = pendingTitleText
                binding?.headerLayout?.titleView?.setTextColor(textPendingColor)
                return
            }
            BalanceManager.getInstance()
            val tradeVolumeBalance: Balance? = BalanceManager.getBalanceInfo(tradePair.getTradeVolumeCurrency())
            val tradeVolumeText: String
            BalanceManager.getInstance()
            val tradeDemoninationBalance: Balance? = BalanceManager.getBalanceInfo(tradePair.getTradeDenominationCurrency())
            val tradeDemoninationText: String

            val tradeCurrencyDisplayPrecision = tradePair.getVolumeCurrencyDecimalPlaces()
            val tradeCurrencyDisplayText = tradePair.getTradeVolumeCurrencyDisplay()
            val demoninationCurrencyDisplayText = tradePair.getTradeDenominationCurrencyDisplay()

            // A missing or non-positive balance is shown as "0" followed by the currency label.
            if (tradeVolumeBalance == null || tradeVolumeBalance.pendingTradeBalance.toDouble() <= 0) {
                tradeVolumeText = "0 " + tradeCurrencyDisplayText

            } else {
                val tradeVolumeValue = tradeVolumeBalance.pendingTradeBalance
                // Scaled with the pair's volume precision and display decimals. An empty formatted
                // string falls back to "0".
                val displayPrecision = NumberFormatter.scaleForDisplay(tradeVolumeValue,
                        tradeCurrencyDisplayPrecision,
                        tradePair.getTradeCurrencyDisplayDecimalPlaces()).toPlainString()
                tradeVolumeText = if (StringUtils.isEmpty(displayPrecision)) {
                    "0 $tradeCurrencyDisplayText"
                } else {
                    "$displayPrecision $tradeCurrencyDisplayText"
                }
            }

            if (tradeDemoninationBalance == null
                    || tradeDemoninationBalance.pendingTradeBalance.toDouble() <= 0) {
                // This half always starts with the " | " separator so it can be appended straight
                // after the volume text.
                tradeDemoninationText = " |  0 $demoninationCurrencyDisplayText"

            } else {
                val tradeDemoninationValue = tradeDemoninationBalance
                        .pendingTradeBalance
                // Scaled first to the pair's denomination decimals and then formatted to its
                // display decimals.
                val bigTradeDemomination = NumberFormatter.scale(tradeDemoninationValue, tradePair.getDenominationCurrencyDecimalPlaces()).toPlainString()
                val formattedDemomination = NumberFormatter.format(bigTradeDemomination,
                        tradePair.getDenominationCurrencyDisplayDecimalPlaces(),
                        true)

                tradeDemoninationText = if (StringUtils.isEmpty(formattedDemomination)) {
                    " |  0 $demoninationCurrencyDisplayText"
                } else {
                    " | $formattedDemomination $demoninationCurrencyDisplayText"
                }
            }


            val textPendingColor = ContextCompat.getColor(requireActivity(), R.color.green)

            val textCompletedColor = ContextCompat.getColor(requireActivity(), R.color.red)

            val pendingText = "${getString(R.string.pending_title)} $tradeVolumeText$tradeDemoninationText"
            val pendingTitleText = SpannableString(pendingText).apply {
                // The spans split the string at the title plus its trailing space. For a
                // 7-character title, the red span covers 0 to 8 and the green span covers 8 to 8
                // plus both amount lengths, which is exactly the end of pendingText.
                setSpan(ForegroundColorSpan(textCompletedColor), 0, getString(R.string.pending_title).length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(textPendingColor), getString(R.string.pending_title).length + 1, getString(R.string.pending_title).length + 1 + tradeVolumeText.length + tradeDemoninationText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }


            binding?.headerLayout?.titleView?.text = pendingTitleText


        } catch (e: Exception) {
            // Any failure while formatting falls back to a zero summary in grey, so the header is
            // never left stale.
            val pendingText = ColorMath.concatPair(getString(R.string.pending_title), " 0 | 0")
            binding?.headerLayout?.titleView?.text = pendingText
            val colorBlack = ContextCompat.getColor(requireActivity(), R.color.text_oneup_greyish)
            binding?.headerLayout?.titleView?.setTextColor(colorBlack)
        }


    }

    /**
     * Fills the date, status and title labels from the current pair and shows the header only for
     * an enabled pair. Nothing changes when no pair is selected.
     */
    fun updatePairLabels() {
        val tradePair = TradeManager.getInstance().getCurrentTradePair()
        if (tradePair != null) {
            val dateText = resources.getString(R.string.pending_orders, tradePair.getTradeVolumeCurrencyDisplay())
            binding?.dateText?.text = dateText
            val statusText = resources.getString(R.string.history_last_month,
                    tradePair.getTradeDenominationCurrencyDisplay())
            binding?.statusText?.text = statusText
            binding?.titleText?.text = getString(R.string.open_order, tradePair.getTradeDenominationCurrencyDisplay())
            if (tradePair.isEnable()) {
                binding?.headerLayout?.rootLayout?.visibility = View.VISIBLE
            } else {
                binding?.headerLayout?.rootLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * The spinner is turned off only if it is running. Afterwards the pending-refresh flag is
     * cleared once more than one order is listed.
     */
    override fun setRefreshing(refreshing: Boolean) {
        try {
            if (refreshing) {
                binding?.refreshLayout?.isRefreshing = true
            } else {
                val swipeToRefreshLayout = binding?.refreshLayout
                if (swipeToRefreshLayout != null && swipeToRefreshLayout.isRefreshing) {
                    swipeToRefreshLayout.isRefreshing = false
                }
            }
            if (this.hasPendingEventForSwipeToRefresh) {
                if (this.myOrders.size > 1) {
                    this.hasPendingEventForSwipeToRefresh = false
                }
            }
        } catch (e: Exception) {
            ErrorReporter.log(e, TAG, "showSwipeToRefresh")
        }


    }

    /**
     * AppFlags.showEmptyStateOnMessage is one-shot: it is cleared here and then turns this message
     * into the empty state.
     */
    override fun showMessage(message: String) {
        super.showMessage(message)
        if (AppFlags.showEmptyStateOnMessage) {
            AppFlags.showEmptyStateOnMessage = false
            showEmptyState()
        }
        dataLoaded = true
    }

    /**
     * Opens the settlement bottom sheet with the settlement serialized under "order_settlement".
     * It then logs a summary event whose side "bid" maps to "buy" and anything else to "sell".
     */
    override fun showSettlement(returnOrderSettlement: ReturnOrderSettlement) {
        val customBottomSheet = OrderDetailsBottomSheet()
        val dataArgs = Bundle()
        dataArgs.putSerializable("order_settlement", returnOrderSettlement)
        customBottomSheet.setArguments(dataArgs)
        customBottomSheet.show(childFragmentManager, "Custom Bottom Sheet")

        if (returnOrderSettlement.orderSummary != null) {
            val pair = TradeManager.getInstance().getCurrentTradePair().getTradePairName()
            val type = returnOrderSettlement.orderSummary!!.type
            val sideType = if ((returnOrderSettlement.orderSummary!!.side.contentEquals("bid"))) "buy" else "sell"
            val params = MapBuilder.of(
                    "pair", pair, "trade-type", type)
            params["type"] = sideType
            AnalyticsManager.sendEvent(
                    RalreVikEvent(
                            AnalyticsProvider.CleverTapAnalytics.value,
                            "trade-my-order-summary",
                            params))
        }
    }



    /**
     * Balance failures are logged so a pending tab switch still goes on to load orders.
     */
    fun callBalanceApi() {
        try {

            mPresenter?.fetchBalances()
        } catch (e: Exception) {
            ErrorReporter.log(e, TAG, "callBalanceAPI")
        }

    }

    /**
     * Only the first page switches to the empty layout, so an empty later page leaves the rows
     * already shown.
     */
    fun showEmptyState() {
        if (pageNumber == 1) {
            hasMoreOrders = false
            binding?.ordersList?.visibility = View.GONE
            binding?.contentLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Handles the cancel dialog's buttons. The positive path shows the spinner, then stops with a
     * message if no pair is selected or the network is down, and otherwise sends the cancel
     * request.
     */
    override fun onClick(view: View) {
        val id = view.id
        // ll_negative is the user declining cancellation. It is logged as "no" and the selected
        // order is forgotten.
        if (id == R.id.ll_negative) {
            if (cancelOrderDialog != null && cancelOrderDialog!!.isShowing) {
                cancelOrderDialog?.dismiss()
            }
            if (myOrder != null && TradeManager.getInstance().getCurrentTradePair() != null) {
                val tPair = TradeManager.getInstance().getCurrentTradePair().getTradePairName()
                AnalyticsManager.trackTradeMyOrderCancelConfirm(tPair, myOrder?.getTradeType(),
                        myOrder?.getOrderType(),
                        "no")
            }

            myOrder = null
        } else if (view.id == R.id.ll_positive) {
            if (cancelOrderDialog != null && cancelOrderDialog!!.isShowing) {
                cancelOrderDialog?.dismiss()
            }
            myOrder?.let {
                val presenter = mPresenter
                if (presenter != null) {
                    val orderId = it.getOrderId().toString()
                    if (presenter.isViewAttached()) {
                        presenter.view.setRefreshing(true)
                    }
                    if (TradeManager.getInstance().getCurrentTradePair() == null) {
                        if (presenter.isViewAttached()) {
                            presenter.view.setRefreshing(false)
                            presenter.view.showMessage("please select trade pair")
                        }
                    } else if (!NetworkUtils.isNetworkAvailable()) {
                        if (presenter.isViewAttached()) {
                            presenter.view.showMessage("No Internet Connection")
                            presenter.view.setRefreshing(false)
                        }
                    } else {
                        // Cancel the order in the background and deliver the result on the main thread
                        val disposables = presenter.disposables
                        SingletonHolder.getInstance()
                        // The call carries the order id, "Exchange" and 0, and it runs through
                        // Single.fromCallable.
                        val cancelCall = RateAlertOperationCall(orderId, "Exchange", 0)
                        val single = Single.fromCallable(cancelCall)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                        val callback = CancelMyOrderCallback(presenter)
                        single.subscribe(callback)
                        // The callback is both the subscriber and a disposable kept in the
                        // presenter's disposables, so it can be disposed along with the
                        // presenter's other requests.
                        disposables.add(callback)
                    }
                }
                // The "yes" event is logged after confirmation when a trade pair is selected.
                val tPair = TradeManager.getInstance().getCurrentTradePair()?.getTradePairName() ?: return@let
                AnalyticsManager.trackTradeMyOrderCancelConfirm(tPair,
                        myOrder?.getTradeType(),
                        myOrder?.getOrderType(),
                        "yes")
            }
        }

    }
}
