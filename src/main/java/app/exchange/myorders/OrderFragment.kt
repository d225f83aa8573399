/*
 * Drives a buy/sell order form for the trade pair that TradeManager holds. input1 carries the
 * limit price, input3 the stop price and input2 the amount, which inputCurrencyMode reads either
 * as a total in the denomination currency or as a quantity in the volume currency. convertAmounts
 * fills the approximate-value label and caches volumeAmount and denominationAmount, which the
 * header summary, the currency switch and the confirm sheet read. validateOrderSubmit and
 * validateOrder hold the checks; setButtonsEnabled opens TradeConfirmBottomSheet once
 * validateOrder passes, and onConfirm then hands the fields to TradePresenter through placeOrder.
 * EventBus messages feed ticker prices, balances and the fiat switch, and the form shares the
 * current ticker, the fiat rate and the refresh-pending flag through static fields on
 * CoinDetailActivity.
 */
package app.exchange.myorders

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.R
import app.databinding.SendDetailBaseBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.exchange.view.TradeActionView
import formatting.NumberFormatter
import logging.Logger
import app.exchange.state.OrderTabState
import app.image.KeyHandler
import app.prefs.PreferenceStore
import app.setup.AnalyticsPublisher
import app.media.SwitchLambda
import app.ui.base.ListenerFragment
import app.ui.clicklisteners.ActionClickListener
import app.ui.dialog2.ActionDialog
import app.ui.fees.TradeConfirmBottomSheet
import app.ui.fees.ViewFeesDialog
import text.StringUtils
import java.math.BigDecimal
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import ralrevik.application.data.managers.BalanceManager
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.models.wallet.Balance
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.ApiManager2
import ralrevik.application.data.remote.apimanager.OrderSide2
import ralrevik.application.data.remote.apimanager.OrderType2
import ralrevik.application.ui.exchange.CoinDetailActivity
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.exchange.models.TradePair
import ralrevik.application.ui.exchange.models.TradeTicker
import ralrevik.application.ui.exchange.presenters.TradePresenter
import ralrevik.application.utils.NetworkUtils
import ralrevik.application.utils.Utils

/**
 * Acts as the presenter's TradeActionView, as the click listener for valueOne and valueTwo, and as
 * the confirm sheet's DialogListener, so the sheet's confirm callback lands in onConfirm. Other
 * views registered with this listener fall through onClick's when without effect.
 */
class OrderFragment : ListenerFragment(), TradeActionView, View.OnClickListener, TradeConfirmBottomSheet.DialogListener {
    /**
     * Refreshed in onCreate and onResume. It is the context for drawables, colours, shake
     * animations and snackbars, so those calls need onCreate to have run.
     */
    lateinit var hostActivity: FragmentActivity
    /**
     * Compared against the OrderType2 values Market, Limit and StopLimit. onCreateView reads it
     * from the "orderType" argument, and a missing key yields 0.
     */
    var orderType: Int = 0
    lateinit var binding: SendDetailBaseBinding
    /**
     * Volume-currency balance cached by onBalanceChange. getAvailableVolume and the sell branch of
     * validateOrder read it; while it is null the available volume counts as zero and the sell
     * funds check is skipped.
     */
    var volumeBalance: Balance? = null
    /**
     * In most branches 0 means the buy side and every other value means the sell side, but
     * validateStopLimit runs its sell rules only for exactly 1. It is set from the TRADE_MODE
     * intent extra, from the initial order side, or by setTradeMode.
     */
    @JvmField
    var tradeMode: Int = 0

    /**
     * Created on the first fees request and then kept. Later requests refresh its contents with
     * populateFees and show it again only when it is not already showing.
     */
    var feesDialog: ViewFeesDialog? = null
    /**
     * Reason for the latest failed check. validateOrderSubmit resets it to an empty string first,
     * and trackValidationFailure sends it as the event's reason.
     */
    var lastError: String? = null
    /**
     * Price text that showMessage2 remembers once a side has been picked. While it is non-empty,
     * ticker events no longer overwrite the price, and updatePriceFromTicker writes this text back
     * into input1 instead.
     */
    var savedBuyInput: String? = ""
    /**
     * Both this field and sellBalance hold a balance as plain text scaled to the currency's
     * decimals. They hold an empty string when there is no positive balance, and
     * updateBalanceLabels then shows "0" with the currency.
     */
    var buyBalance: String? = null
    var sellBalance: String? = null

    lateinit var presenter: TradePresenter<OrderFragment>

    /**
     * setTradeMode sets the flag of the chosen side to true, and onCreateView's sell path clears
     * hasBuyInput. When the flag of the current side is true, updatePriceFromTicker restores
     * savedBuyInput instead of taking the ticker price.
     */
    var hasBuyInput = false
    var hasSellInput = false
    /**
     * True only while motherCurrencyMode is 1. Prices in input1 and input3 are then typed in the
     * local currency, and they are converted to the denomination currency through
     * CoinDetailActivity.motherCurrencyRate before they are checked or sent.
     */
    var isFiatMode: Boolean = false
    /**
     * 0 reads input2 as a total in the denomination currency and 1 reads it as a quantity in the
     * volume currency. placeOrder converts a mode-0 total using the price, and convertAmounts
     * picks its label and its cache direction from this value.
     */
    var inputCurrencyMode: Int = 0
    /**
     * Last value from a MotherCurrencySelection event: 1 selects fiat and 2 the pair's own
     * currency. setTradeMode and updatePriceFromTicker store 2 back as 0 before the value next
     * reaches the presenter.
     */
    var motherCurrencyMode: Int = 0
    /**
     * While true, updatePriceFromTicker leaves input1 alone. refreshOrderForm and onViewCreated
     * set it back to false.
     */
    var tickerLocked: Boolean = false
    /**
     * While true, input2 is disabled, valueFour takes the side-coloured active style, and a
     * non-market buy skips the funds comparison in validateOrder.
     */
    var isMaxSelected: Boolean = false
    var hasAmountInput = false
    /**
     * normalizeNumber and validateOrderSubmit use this to test for any whitespace before the regex
     * replace runs.
     */
    val whitespacePattern: Pattern = Pattern.compile("\\s+")

    val TAG: String = OrderFragment::class.java.simpleName

    /**
     * Created with the action and error of the first call that shows it. Later calls only show
     * that same dialog again when it is hidden, so their own action and error are not applied.
     */
    var errorDialog : ActionDialog?= null
    /**
     * When this equals "sell" in onCreateView, the form switches to the sell side before the view
     * is returned.
     */
    var initialOrderSide: String = ""
    /**
     * placeOrder sets this to "buy" or "sell" and passes it to the confirm analytics call.
     */
    var side: String = "buy"

    /**
     * placeOrder's limit and stop-limit sell path publishes to this.
     */
    val analytics: AnalyticsPublisher = AnalyticsPublisher.PublisherHolder.instance.value
    /**
     * Read once when the fragment is constructed. When true and the pair has a GST fee,
     * setButtonsEnabled shows the GST fees label.
     */
    val isGstAllowed: Boolean = PreferenceStore.getBoolean("PREF_IS_GST_ALLOW")

    /**
     * TradeConfirmBottomSheet calls this when the user confirms. The sheet is created only after
     * validateOrder passes in setButtonsEnabled, so the fields are sent as they stand, with no
     * second check.
     */
    override fun onConfirm() {
        placeOrder()
    }

    /**
     * Sends the failed-validation event with the pair, the order type's name, the side derived
     * from tradeMode, and lastError as the reason. It should run after a check has filled
     * lastError.
     */
    fun trackValidationFailure() {
        val pairName = TradeManager.getInstance().currentTradePair.tradePairName
        val tradeType = orderType
        val side = if (tradeMode == 0) "buy" else "sell"
        val reason = lastError
        val data = hashMapOf<String, Any?>("pair" to pairName)
        data["trade-type"] = AnalyticsManager.tradeTypeName(tradeType)
        data["type"] = side
        data["reason"] = reason
        AnalyticsManager.sendEvent(RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "trade-order-place-validation-failed", data))
    }

    /**
     * Reads all three inputs without separators, converts the price and stop price from the local
     * currency in fiat mode, and calls presenter.placeOrder. The argument layout differs per
     * branch: market orders send "0" for price and stop, a market buy puts the amount in the fifth
     * argument, and a market sell puts it in the sixth. Limit and stop-limit orders send the price
     * and the stop price; in inputCurrencyMode 0 they first turn the typed total into a volume
     * using the price, at the volume currency's decimals. Each branch then records the
     * confirmation in analytics.
     */
    fun placeOrder() {
        val cVQty = normalizeNumber(binding.input2.text.toString())
        val cNQty = normalizeNumber(binding.input1.text.toString())
        val cStopPrice = normalizeNumber(binding.input3.text.toString())
        val noOfDecimal = TradeManager.getInstance().currentTradePair.volumeCurrencyDecimalPlaces
        val pair = TradeManager.getInstance().currentTradePair.tradePairName
        // The conversion uses the denomination currency's input decimals, the same scale as
        // getConvertedDenominationInput and validateStopLimit, so the price that is sent matches
        // the one that was checked.
        val nQty = if (isFiatMode)
            NumberFormatter.convertAmount(
                cNQty,
                CoinDetailActivity.motherCurrencyRate,
                TradeManager.getInstance().currentTradePair.denominationCurrencyInputDecimalPlaces,
                false
            )
        else
            cNQty

        val stopPrice = if (isFiatMode)
            NumberFormatter.convertAmount(
                cStopPrice,
                CoinDetailActivity.motherCurrencyRate,
                TradeManager.getInstance().currentTradePair.denominationCurrencyInputDecimalPlaces,
                false
            )
        else
            cStopPrice
        // vQty starts as input2's text. It is replaced only for limit and stop-limit orders in
        // inputCurrencyMode 0; in mode 1 it is already a volume quantity.
        var vQty = cVQty
        if (tradeMode == 0) {
            side = "buy"
            // Market buy: price and stop are "0", and the typed amount goes in the fifth argument
            // and again as the last one.
            if (orderType == OrderType2.Market.value) {
                presenter.placeOrder(orderType, pair, "0", "0", vQty, "0", OrderSide2.Bid.toString(), vQty)
                val pair = TradeManager.getInstance().currentTradePair.tradePairName
                AnalyticsManager.trackTradeOrderConfirm(orderType, pair, side, vQty)
            } else {
                // In mode 0 input2 holds a total, so it is converted using the limit price nQty as
                // the rate before it is sent. For a stop-limit order the limit price is used here,
                // not the stop price.
                if (inputCurrencyMode == 0)
                    vQty = NumberFormatter.convertAmount(vQty, BigDecimal(nQty), noOfDecimal, true)
                presenter.placeOrder(
                    orderType,
                    pair,
                    nQty,
                    stopPrice,
                    "0",
                    vQty,
                    OrderSide2.Bid.toString(),
                    vQty
                )
                val pair = TradeManager.getInstance().currentTradePair.tradePairName
                AnalyticsManager.trackTradeOrderConfirm(orderType, pair, "buy", vQty)
            }
        } else {
            side = "sell"
            // Market sell: the typed quantity goes in the sixth argument and again as the last
            // one, with "0" for price, stop and the fifth argument.
            if (orderType == OrderType2.Market.value) {
                presenter.placeOrder(
                    orderType,
                    pair,
                    "0",
                    "0",
                    "0",
                    vQty,
                    OrderSide2.Ask.toString(),
                    vQty
                )
                val pair = TradeManager.getInstance().currentTradePair.tradePairName
                AnalyticsManager.trackTradeOrderConfirm(orderType, pair, side, vQty)
            } else {
                if (inputCurrencyMode == 0)
                    vQty = NumberFormatter.convertAmount(vQty, BigDecimal(nQty), noOfDecimal, true)
                presenter.placeOrder(
                    orderType,
                    pair,
                    nQty,
                    stopPrice,
                    "0",
                    vQty,
                    OrderSide2.Ask.toString(),
                    vQty
                )
                val pair = TradeManager.getInstance().currentTradePair.tradePairName
                AnalyticsManager.trackTradeOrderConfirm(orderType, pair, "sell", vQty)
                // Only this limit and stop-limit sell path also publishes
                // "buy_sell_order_confirm", with the quantity that was sent.
                analytics.publish("buy_sell_order_confirm") { SwitchLambda(10, this@OrderFragment, vQty)(this) }

            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Both buttons share one guard. While CoinDetailActivity.isTradeBookRefreshPending is set, a
     * tap only clears the flag and unlocks the form, so the normal action needs a second tap.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.valueTwo -> {
                if (CoinDetailActivity.isTradeBookRefreshPending) {
                    CoinDetailActivity.isTradeBookRefreshPending = false
                    setFormLocked(false)
                    return
                }
                // Fetches trade fees for the pair with both boolean flags false, unlike the call
                // in onCreateView, and passes whether the buy side is active.
                presenter.fetchTradeFees(
                    TradeManager.getInstance().currentTradePair.tradePairName,
                    false,
                    tradeMode == 0,
                    false
                )
            }

            R.id.valueOne -> {
                if (CoinDetailActivity.isTradeBookRefreshPending) {
                    CoinDetailActivity.isTradeBookRefreshPending = false
                    setFormLocked(false)
                    return
                }
                // The currency switch only acts while TradeManager.isCurrentDenomination is true;
                // otherwise the tap does nothing.
                if (TradeManager.getInstance().isCurrentDenomination) {
                    try {
                        val pair = TradeManager.getInstance().currentTradePair
                        hasAmountInput = binding.input2.text.isNotEmpty()

                        // Toggles inputCurrencyMode and swaps input2's content with its cached
                        // counterpart. Going from 0 to 1 stores the typed total and shows the
                        // cached quantity; going from 1 to 0 shows the cached total and puts the
                        // typed quantity in label1. valueOne then names the currency that input2
                        // now holds.
                        when (inputCurrencyMode) {
                            0 -> {
                                inputCurrencyMode = 1
                                binding.valueOne.text = TradeManager.getInstance().currentTradePair.tradeVolumeCurrencyDisplay
                                showDenominationAmount(binding.input2.text.toString())

                            }

                            1 -> {
                                inputCurrencyMode = 0
                                binding.valueOne.text = pair.tradeDenominationCurrency
                                showVolumeAmount(binding.input2.text.toString())

                            }
                        }

                        // A market order, or an empty summary, gets the plain action label.
                        // Otherwise the header shows the "Buy x @ price" summary from
                        // buildOrderSummary.
                        if (orderType == OrderType2.Market.value || StringUtils.isNullOrEmpty(buildOrderSummary())) {
                            updateSubmitLabel()
                        } else {
                            binding.header.text = buildOrderSummary()
                        }
                        val pair1 = pair.tradePairName
                        // "yes" means the amount is now read as a total in the denomination
                        // currency, which is mode 0.
                        val isAmount = if (inputCurrencyMode == 0) "yes" else "no"
                        val data = HashMap<String, Any>()
                        data.put("pair", pair1)
                        data.put("isAmount", isAmount)
                        AnalyticsManager.sendEvent(RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "amount-currency-switcher", data))
                    } catch (e: Exception) {
                        Logger.logError(e, TAG, "swipeUnitChange")
                    }
                }
            }

        }
    }


    /**
     * The presenter is created and attached here because onCreateView already calls fetchTradeFees
     * on it. The EventBus registration is guarded against a second register and lasts until
     * onDestroy. The balance request joins the pair's currencies with a comma, so "AAA-BBB"
     * becomes "AAA,BBB".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity = requireActivity()

        presenter = TradePresenter()
        presenter.attachView(this)

        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ApiManager2.refreshBalances(
            TradeManager.getInstance().currentTradePair.tradePairName.replace(
                "-", ","
            )
        )

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_exchange_buysell, container, false)

        // Resets the "viewfeesclicked" preference to "no" each time the view is built.
        PreferenceStore.putString("viewfeesclicked","no")

        // The intent extra overrides tradeMode only when it is present, and arguments override
        // orderType only when they exist; otherwise the earlier values stay.
        if (activity != null && requireActivity().intent.hasExtra("TRADE_MODE")) {
            tradeMode = requireActivity().intent.getIntExtra("TRADE_MODE", 0)
        }

        if (arguments != null)
            orderType = arguments!!.getInt("orderType")

        // Loads the pair's fees as soon as the view is built, with both boolean flags true and the
        // current side.
        presenter.fetchTradeFees(
            TradeManager.getInstance().currentTradePair.tradePairName,
            true,
            tradeMode == 0,
            true
        )
        // valueOne gets the inactive grey background for a non-market order while
        // isCurrentDenomination is true, and a different drawable otherwise.
        if (orderType != OrderType2.Market.value && TradeManager.getInstance().isCurrentDenomination)
            binding.valueOne.background = ContextCompat.getDrawable(requireActivity(), R.drawable.btn_buy_grey_inactive)
        else
            binding.valueOne.background = ContextCompat.getDrawable(requireActivity(), 2131231017)


        binding.scrollContainer.setOnTouchListener(ParentTouchInterceptListener())
        // Opening on the sell side: field errors are cleared, a pending refresh is dropped and the
        // form unlocked, and then the side, input mode, price fill and styles are set for sell.
        if(Objects.equals(initialOrderSide, "sell")){
            clearFieldErrors()
            if (CoinDetailActivity.isTradeBookRefreshPending) {
                CoinDetailActivity.isTradeBookRefreshPending = false
                setFormLocked(false)
            }

            tradeMode = 1
            hasBuyInput = false
            // onViewCreated later clears the inputs and runs refreshOrderForm and
            // updateBuySellButton again, so the sell mode set here is what carries over.
            refreshOrderForm()
            updateMarketInputMode()
            clearMaxSelection()
            updateBuySellButton()
            updatePriceFromTicker()
        }
        return binding.root
    }


    @Subscribe
    fun onEvent(postBody: MessageEvent) {
        // A ticker update is applied only when showMessage2 has not remembered a price and the
        // maximum is not selected. It replaces the shared CoinDetailActivity.currentTicker before
        // updatePriceFromTicker reads it.
        if (postBody.type == ApiEventType.TradeTickerChange.value && StringUtils.isNullOrEmpty(savedBuyInput) && !isMaxSelected) {
            CoinDetailActivity.currentTicker = postBody.data as TradeTicker?
            updatePriceFromTicker()
        } else if (postBody.type == ApiEventType.MultipleCurrencyBalanceResponse.value) {
            // The pair's balances that onCreate asked for (refreshBalances) are in: the form keeps
            // them for its checks and shows them on its buy and sell sides.
            onBalanceChange()
        } else if (postBody.type == ApiEventType.TradePair.value) {
            // A new trade pair drops the shared ticker, but only while this fragment is attached,
            // so a detached instance never clears it.
            if (activity != null && isAdded) {
                CoinDetailActivity.currentTicker = null
            }
        } else if (postBody.type == ApiEventType.MotherCurrencySelection.value) {
            // The cast expects the event to carry an Int; any other payload type throws a
            // ClassCastException here.
            motherCurrencyMode = postBody.data as Int

            // Mode 1 turns fiat on first, so updateAmount and formatAmount work in the local
            // currency, and the price and stop labels show the country's currency symbol. Mode 2
            // restores the pair's denomination-currency labels. With no known rate, input3 is
            // emptied instead of reformatted.
            when (motherCurrencyMode) {
                1 -> {
                    isFiatMode = true
                    presenter.updateAmount(
                        binding.input1.text.toString(),
                        CoinDetailActivity.currentTicker,
                        tradeMode,
                        CoinDetailActivity.motherCurrencyRate,
                        motherCurrencyMode
                    )

                    binding.label3.text = CountryManager.getInstance().currencySymbol
                    binding.label2.text = CountryManager.getInstance().currencySymbol

                    binding.input3.setText(
                        if (CoinDetailActivity.motherCurrencyRate != null)
                            presenter.formatAmount(
                                binding.input3.text.toString(),
                                CoinDetailActivity.motherCurrencyRate,
                                motherCurrencyMode == 1
                            )
                        else
                            ""
                    )
                }

                2 -> {
                    isFiatMode = false
                    binding.label3.text =
                        TradeManager.getInstance().currentTradePair.tradeDenominationCurrency
                    binding.label2.text =
                        TradeManager.getInstance().currentTradePair.tradeDenominationCurrency
                    presenter.updateAmount(
                        binding.input1.text.toString(),
                        CoinDetailActivity.currentTicker,
                        tradeMode,
                        CoinDetailActivity.motherCurrencyRate,
                        motherCurrencyMode
                    )
                    binding.input3.setText(
                        if (CoinDetailActivity.motherCurrencyRate != null)
                            presenter.formatAmount(
                                binding.input3.text.toString(),
                                CoinDetailActivity.motherCurrencyRate,
                                motherCurrencyMode == 1
                            )
                        else
                            ""
                    )
                }

                else -> {
                    // Any other mode only turns fiat off; the labels and input3 stay as they were.
                    isFiatMode = false
                }
            }

            // Fiat prices accept at most 2 decimals and 15 characters in input1 and input3, with a
            // decimal point allowed. Otherwise the pair's own input rules come back.
            if (isFiatMode) {
                binding.input1.filters =
                    arrayOf<InputFilter>(DecimalInputFilter(2), InputFilter.LengthFilter(15))
                binding.input1.keyListener = DigitsKeyListener.getInstance(false, true)
                binding.input3.filters =
                    arrayOf<InputFilter>(DecimalInputFilter(2), InputFilter.LengthFilter(15))
                binding.input3.keyListener = DigitsKeyListener.getInstance(false, true)
            } else {
                applyInputFilters(TradeManager.getInstance().currentTradePair)
            }
        }
    }


    override fun onPause() {
        super.onPause()
    }

    /**
     * Re-attaches the presenter that onStop detached and refreshes hostActivity, so presenter
     * callbacks reach this view again.
     */
    override fun onResume() {
        super.onResume()
        hostActivity = requireActivity()
        presenter.attachView(this)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Detaches the presenter. Any error is logged under the "onPause" tag rather than thrown.
     */
    override fun onStop() {
        super.onStop()
        try {
            presenter.detachView()
        } catch (e: Exception) {
            Logger.logError(e, TAG, "onPause")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus starts on the amount field.
        binding.input2.requestFocus()
        binding.contentLayout.setOnClickListener(this)
        binding.input2.setOnLongClickListener(LongClickConsumer())
        binding.valueFive.setOnClickListener(this)
        // Wraps cardThree taps in an Observable and keeps only the first tap in each 1000 ms
        // window, timed on the computation scheduler. The tap is then delivered on the main thread
        // to BuySellConfirmClickHandler. For example, taps at 0, 400 and 1200 ms let the first and
        // the third through. The subscription is added to disposables.
        val clicks = Observable.create<Unit> { emitter -> binding.cardThree.setOnClickListener { emitter.onNext(Unit) } }
        val unit = TimeUnit.MILLISECONDS
        val scheduler = Schedulers.computation()
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        val observable = clicks.throttleFirst(1000L, unit, scheduler).observeOn(AndroidSchedulers.mainThread())
        val observer = observable.subscribe(BuySellConfirmClickHandler(this))
        disposables.add(observer)
        binding.input2.addTextChangedListener(PrimaryAmountWatcher(this))
        binding.input1.setOnLongClickListener(LongClickConsumer())
        binding.input1.setOnKeyListener(KeyHandler(this, 1))
        binding.input1.addTextChangedListener(SecondaryAmountWatcher(this))

        binding.orderLayout.setOnClickListener(this)
        binding.buySellSelector.setOnBuySellSelector(BuySellButtonListener(this))
        binding.valueOne.setOnClickListener(this)
        binding.valueFour.setOnClickListener(ActionClickListener(this, 9))

        // After onCreate, the presenter's view is this fragment, so this call runs
        // onBalanceChange. That refreshes the cached balance strings; the labels themselves are
        // set by refreshOrderForm at the end of this method.
        if (presenter.isViewAttached)
            (presenter.view as TradeActionView).onBalanceChange()

        // Stop-limit shows label1 and both cards, including cardTwo, which only this order type
        // shows. Market hides them and disables the currency switch. Limit shows only cardOne.
        // valueTwo's text changes with the order type.
        if (orderType == OrderType2.StopLimit.value) {
            binding.valueOne.isEnabled = true
            binding.label1.visibility = View.VISIBLE
            binding.valueTwo.text = resources.getString(R.string.how_much_quantity)
            binding.cardTwo.visibility = View.VISIBLE
            binding.cardOne.visibility = View.VISIBLE

        } else if (orderType == OrderType2.Market.value) {
            binding.label1.visibility = View.GONE
            binding.cardTwo.visibility = View.GONE
            binding.cardOne.visibility = View.GONE
            binding.valueOne.isEnabled = false
        } else {
            binding.cardOne.visibility = View.VISIBLE
            binding.valueOne.isEnabled = true

            binding.label1.visibility = View.VISIBLE
            binding.cardTwo.visibility = View.GONE
            binding.valueTwo.text = resources.getString(R.string.buy)
        }
        try {

            if (TradeManager.getInstance().currentTradePair != null) {

                // Sets the initial currency mode. Market orders follow updateMarketInputMode's
                // side rules; other orders start at 0 (total) when isCurrentDenomination is true
                // and at 1 (quantity) otherwise. configureAmountInput must run after this choice
                // because it reads inputCurrencyMode.
                if (orderType == OrderType2.Market.value) {
                    updateMarketInputMode()
                } else if (TradeManager.getInstance().isCurrentDenomination) {
                    inputCurrencyMode = 0
                    binding.valueOne.text = TradeManager.getInstance().currentTradePair.tradeDenominationCurrency
                } else {
                    inputCurrencyMode = 1
                    binding.valueOne.text = TradeManager.getInstance().currentTradePair.tradeVolumeCurrencyDisplay
                }
                binding.label3.text = TradeManager.getInstance().currentTradePair.tradeDenominationCurrency
                binding.label2.text = TradeManager.getInstance().currentTradePair.tradeDenominationCurrency
                val tradePair = TradeManager.getInstance().currentTradePair
                if (tradePair != null) {
                    configureAmountInput()
                    applyInputFilters(tradePair)
                }

                // Each new view starts with all inputs, errors and the approximate label empty.
                // Errors in this setup are logged, not thrown.
                tickerLocked = false
                binding.input1.setText("")
                binding.input1.error = null
                binding.input3.setText("")
                binding.input3.error = null
                binding.input2.setText("")
                binding.input2.error = null
                binding.label1.text = ""
            }
        } catch (ex: Exception) {
            Logger.logError(ex, TAG, "setValue")
        }

        // Runs after the inputs are cleared, so the styles, header and balances match the final
        // tradeMode; the selector is then set to the same side.
        updateBuySellButton()
        refreshOrderForm()
        if(tradeMode == 0){
            binding.buySellSelector.selectBuy(false)
        }else{
            binding.buySellSelector.selectSell(false)
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Undoes the registration made in onCreate. onEvent keeps receiving events until this runs,
     * including while the view is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }


    fun clearMaxSelection() {
        isMaxSelected = false
        binding.input2.isEnabled = !isMaxSelected
    }

    /**
     * Only visible fields lose their error text, and nothing happens before onCreateView has set
     * binding.
     */
    fun clearFieldErrors() {
        if (!this::binding.isInitialized) return
        if (binding.input2 != null && binding.input2.visibility == View.VISIBLE)
            binding.input2.error = null
        if (binding.input1 != null && binding.input1.visibility == View.VISIBLE)
            binding.input1.error = null
        if (binding.input3 != null && binding.input3.visibility == View.VISIBLE)
            binding.input3.error = null
    }

    /**
     * Styles valueFour from isMaxSelected and tradeMode. When the maximum is not selected, it gets
     * the inactive grey background with buy-green or sell-coloured text; when it is selected, it
     * gets the side's active background with grey text. input2 is disabled while the maximum is
     * selected.
     */
    fun updateBuySellButton() {
        val backgroundDrawableId = if (tradeMode == 0)
            R.drawable.btn_buy_grey_active
        else
            R.drawable.btn_sell_grey_active

        val back = ContextCompat.getDrawable(hostActivity, R.drawable.btn_buy_grey_inactive)

        binding.valueFour.setBackground(
            if (!isMaxSelected) back else ContextCompat.getDrawable(
                hostActivity,
                backgroundDrawableId
            )
        )
        val colorGrey = ContextCompat.getColor(hostActivity, 2131100600)
        val textColorDrawable = if (tradeMode == 0)
            R.color.buy_green
        else
            R.color.sell
        val textcolor = ContextCompat.getColor(hostActivity, textColorDrawable)
        binding.valueFour.setTextColor(if (!isMaxSelected) textcolor else colorGrey)
        val textValue =
            if (tradeMode == 0)
                2131951810
            else
                2131953557
        binding.valueFour.setText(textValue)
        binding.input2.isEnabled = !isMaxSelected
    }

    /**
     * Branches on the two flags. Both true sets the fees label on valueFive. Only the first fills
     * input2 with the largest amount the balance allows. Only the second runs validateOrder and
     * opens the confirm sheet. Neither opens the fees dialog.
     */
    override fun setButtonsEnabled(hasAmount: Boolean, hasError: Boolean) {
        if (hasAmount && hasError) {
            // The GST label is used when GST is allowed and the pair has a GST fee, or when the
            // pair has a TDS fee; otherwise the plain fees label is used.
            val resourceId =
                if (isGstAllowed && TradeManager.hasGstFee(TradeManager.getInstance().currentTradePair.tradePairName))
                    R.string.view_fees_gst
                else if (TradeManager.hasTdsFee(TradeManager.getInstance().currentTradePair.tradePairName)) {
                    R.string.view_fees_gst
                }
                else
                    R.string.view_fees
            binding.valueFive.setText(resourceId)

        } else if (hasAmount) {
            val sellQty: String
            if (tradeMode == 0) {
                // Buy side: the spendable total is the denomination balance divided by a factor
                // covering the fee, the GST on the fee and TDS. The result is then given as a
                // total in mode 0, or as a quantity at the typed price in mode 1.
                val tradeFee = TradeManager.getTradeFee(TradeManager.getInstance().currentTradePair.tradePairName)
                val tradeTdsFee = TradeManager.getTdsFee(TradeManager.getInstance().currentTradePair.tradePairName)
                val tradeGstFee = TradeManager.getGstFee(TradeManager.getInstance().currentTradePair.tradePairName)

                val btcAvailable = getDenominationBalance()
                val rate = tradeFee.fee
                val tdsrate = tradeTdsFee.fee
                val taxrate = tradeGstFee.fee
                val decimalPlaces = TradeManager.getInstance().currentTradePair.denominationCurrencyInputDecimalPlaces
                // Largest spend that still covers the trading fee, GST on that fee and TDS
                val feeRate = rate * 0.01
                val tdsRate = tdsrate * 0.01
                // Example with fee 0.2, GST 18 and TDS 1, all percentages: feeRate is 0.002 and
                // tdsRate is 0.01. The divisor is 0.002*0.18 + 1.002 + 0.01 = 1.01236, so a
                // balance of 1012.36 at 2 decimals gives 1000.00. The divisor is built in double
                // before BigDecimal.valueOf, and rounding mode 4 is HALF_UP.
                val btPercentage = btcAvailable
                    .divide(BigDecimal.valueOf(feeRate * (taxrate * 0.01) + (1.0 + feeRate) + tdsRate), decimalPlaces, 4)
                // Mode 1 divides the spendable total by the price, rounding DOWN (mode 1), so the
                // quantity times the price never exceeds the total. For example, 1000.00 at price
                // 300 with 4 decimals gives 3.3333. Outside fiat mode a market order keeps the
                // total as it is.
                if (inputCurrencyMode == 0) {
                    sellQty = btPercentage.toPlainString()
                } else {
                    val tradeDecimalPlaces = TradeManager.getInstance().currentTradePair.tradeCurrencyInputDecimalPlaces
                    val price = BigDecimal(normalizeNumber(binding.input1.text.toString()))
                    if (price.compareTo(BigDecimal.ZERO) != 0) {
                        if (motherCurrencyMode != 1) {
                            sellQty = if (orderType == OrderType2.Market.value) btPercentage.toPlainString()
                            else btPercentage.divide(price, tradeDecimalPlaces, 1).toPlainString()
                        } else {
                            // In fiat mode the typed price is first converted to the denomination
                            // currency with TradeManager's amountPrecision. A converted price of
                            // zero yields "0" instead of a division.
                            val convertedPrice = NumberFormatter.convertAmount(
                                price.toPlainString(),
                                CoinDetailActivity.motherCurrencyRate,
                                TradeManager.getInstance().amountPrecision,
                                false
                            )
                            sellQty = if (BigDecimal(convertedPrice).compareTo(BigDecimal.ZERO) != 0) {
                                btPercentage.divide(BigDecimal(convertedPrice), tradeDecimalPlaces, 1).toPlainString()
                            } else {
                                "0"
                            }
                        }
                    } else {
                        sellQty = "0"
                    }
                }
            } else {
                // Sell side: mode 1 offers the whole available volume, and mode 0 offers its value
                // at the typed price, cut rather than rounded to the denomination's input
                // decimals. For example, 2.5 units at 300.126 with 2 decimals gives 750.31.
                val volumeAvailable = getAvailableVolume()
                if (inputCurrencyMode == 0) {
                    val decimalPlaces = TradeManager.getInstance().currentTradePair.denominationCurrencyInputDecimalPlaces
                    sellQty = volumeAvailable.multiply(BigDecimal(normalizeNumber(binding.input1.text.toString())))
                        .setScale(decimalPlaces, 1).toPlainString()
                } else {
                    sellQty = volumeAvailable.toPlainString()
                }
            }
            // The cursor moves to the end of the filled value, and input2 stays disabled while the
            // maximum is selected.
            binding.input2.setText(sellQty)
            binding.input2.isEnabled = !isMaxSelected
            binding.input2.setSelection(binding.input2.text.length)
            // Only the buy side sends the "trade-buy-max" event.
            if (tradeMode == 0) {
                val pair = TradeManager.getInstance().currentTradePair.tradePairName
                val tradeType = orderType
                val isMaxSelect = isMaxSelected

                val data = hashMapOf<String, Any?>("pair" to pair)
                data["trade-type"] = AnalyticsManager.tradeTypeName(tradeType)
                data["isSelected"] = isMaxSelect
                AnalyticsManager.sendEvent(RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "trade-buy-max", data))

            }
        } else if (hasError) {
            // The confirm sheet gets the totals that convertAmounts cached rather than re-reading
            // the fields, along with the order type, the side and the max flag. Confirming in the
            // sheet leads back to onConfirm.
            if (validateOrder()) {


                val volumeCurrencyAmount = volumeAmount
                val denominationCurrencyAmount = denominationAmount
                val currentOrderType = orderType
                val currentTradeMode = tradeMode
                val isBuyMax = isMaxSelected


                val dialogFragment = TradeConfirmBottomSheet()
                val args = Bundle()

                args.putString("key_volume_currency_amount", volumeCurrencyAmount)
                args.putString("key_denomination_currency_amount", denominationCurrencyAmount)
                args.putInt("key_excahange_order_type", currentOrderType)
                args.putInt("key_excahange_trade_mode", currentTradeMode)
                args.putBoolean("key_is_buy_man", isBuyMax)
                dialogFragment.arguments = args

                dialogFragment.show(childFragmentManager, "dialog_fragment")
            }

        } else if (activity != null) {
            clearFieldErrors()
            // The fees dialog is built once. A later request refreshes its fees before showing it
            // again, and a dialog already on screen is left as it is.
            val dialog = feesDialog
            if (dialog == null) {
                feesDialog = ViewFeesDialog(hostActivity)
                feesDialog!!.show()
            } else if (!dialog.isShowing) {
                dialog.populateFees()
                dialog.show()
            }
        }
    }

    /**
     * Shows nothing unless Utils reports stored session credentials.
     */
    fun showErrorDialog(action: Int, error: String?) {
        if (Utils.hasSessionCredentials()) {
            if (errorDialog == null) {
                errorDialog = ActionDialog(requireActivity(), action, error)
                errorDialog?.show()
            } else if (!errorDialog!!.isShowing) {
                errorDialog?.show()
            }
        }
    }

    /**
     * Leaves the form by sending a back press to the host activity; activity must be non-null at
     * this point.
     */
    override fun clearForm() {
        activity!!.onBackPressed()
    }

    /**
     * Also empties input2 on every call, so each balance refresh or form refresh drops a typed
     * amount. Each balance is shown with its currency's display decimals, and an empty cached
     * balance shows as "0 <currency>".
     */
    fun updateBalanceLabels() {
        if (this::binding.isInitialized) {
            binding.input2.setText("")
        }
        val currentPair = TradeManager.getInstance().currentTradePair
        if (StringUtils.isNullOrEmpty(buyBalance)) {
            binding.buySellSelector.buyBalanceTextView.text = String.format("0 %s",currentPair.tradeDenominationCurrencyDisplay)
        } else {
            binding.buySellSelector.buyBalanceTextView.text =
                NumberFormatter.formatDisplay(
                    buyBalance!!,
                    currentPair.denominationCurrencyDisplayDecimalPlaces,
                    true
                ).plus(" ").plus(currentPair.tradeDenominationCurrencyDisplay)
        }
        if (StringUtils.isNullOrEmpty(sellBalance)) {
            binding.buySellSelector.sellBalanceTextView.text = String.format("0 %s",currentPair.tradeVolumeCurrencyDisplay)

        } else {
            binding.buySellSelector.sellBalanceTextView.text =
                NumberFormatter.formatDisplay(
                    sellBalance!!,
                    currentPair.tradeCurrencyDisplayDecimalPlaces,
                    true
                ).plus(" ").plus(currentPair.tradeVolumeCurrencyDisplay)

        }
    }

    /**
     * Runs after an order is placed: it clears the amount, drops the pending refresh, records in
     * OrderTabState whether the order was a market order, unlocks the form, and asks a
     * CoinDetailActivity host to scroll to its orders.
     */
    override fun onOrderPlaced() {
        if (this::binding.isInitialized) {
            binding.input2.setText("")
        }
        CoinDetailActivity.isTradeBookRefreshPending = false
        OrderTabState.isMarketOrder = orderType == OrderType2.Market.value
        setFormLocked(false)
        if (activity is CoinDetailActivity) {
            (activity as CoinDetailActivity).scrollToOrderFragment()
        }
    }

    /**
     * Caches both balances even when the view is not ready. A missing, null or non-positive
     * balance becomes an empty string, so "0" or "-1" gives "", while "1.234567" for a 4-decimal
     * currency is scaled by scaleValue. The labels are updated only while binding exists and the
     * fragment is visible; otherwise refreshOrderForm shows the cached strings later.
     */
    override fun onBalanceChange() {
        try {
            val pair = TradeManager.getInstance().currentTradePair ?: return
            volumeBalance = BalanceManager.getInstance().getBalance(pair.tradeVolumeCurrency)
            val denominationBalance =
                BalanceManager.getInstance().getBalance(pair.tradeDenominationCurrency)
            val tradePrecision = pair.volumeCurrencyDecimalPlaces
            if (volumeBalance == null || volumeBalance!!.balance == null || volumeBalance!!.balance!!.toDouble() <= 0) {
                sellBalance = ""
            } else {
                sellBalance = NumberFormatter.scaleValue(volumeBalance!!.balance, tradePrecision).toPlainString()
            }
            if (denominationBalance == null || denominationBalance.balance == null || denominationBalance.balance!!.toDouble() <= 0) {
                buyBalance = ""
            } else {
                buyBalance = NumberFormatter.scaleValue(
                    denominationBalance.balance,
                    pair.denominationCurrencyDecimalPlaces
                ).toPlainString()
            }

            if (!this::binding.isInitialized || !isVisible)
                return
            updateBalanceLabels()
        } catch (e: Exception) {
            Logger.logError(e, TAG, "onBalanceChange")
        }

    }

    /**
     * Returns the available volume scaled through scaleWithMode to the volume currency's decimals,
     * or zero when no balance is cached.
     */
    fun getAvailableVolume(): BigDecimal {
        val sellPrecision = TradeManager.getInstance().currentTradePair.volumeCurrencyDecimalPlaces
        val balance = volumeBalance
        if (balance != null)
            return NumberFormatter.scaleWithMode(balance.balance, sellPrecision, -1)
        return BigDecimal.ZERO
    }


    /**
     * Writes a non-empty message into the price field. Once either side has been picked, the
     * message is also remembered in savedBuyInput, so later ticker updates restore it instead of
     * replacing it. An empty message changes nothing.
     */
    override fun showMessage2(message: String) {
        if (!StringUtils.isNullOrEmpty(message)) {
            binding.input1.setText(message)
            if (hasBuyInput || hasSellInput) {
                savedBuyInput = message
            }
        }

    }


    /**
     * Three cases. A picked buy or sell side restores savedBuyInput when there is one. Otherwise,
     * if a ticker exists, the presenter recomputes the price from it, unless tickerLocked is set,
     * input1 has focus, a trade-book refresh is pending, or the order is stop-limit. The focus
     * check keeps a price that is being typed from being replaced.
     */
    fun updatePriceFromTicker() {
        if (hasBuyInput && this.tradeMode == 0) {
            if (!savedBuyInput.isNullOrEmpty()) {
                binding.input1.setText(savedBuyInput)
            }
        } else if (hasSellInput && this.tradeMode == 1) {
            if (!savedBuyInput.isNullOrEmpty()) {
                binding.input1.setText(savedBuyInput)
            }
        } else {
            val ticker = CoinDetailActivity.currentTicker ?: return
            if (!tickerLocked
                    && !binding.input1.hasFocus()
                    && !CoinDetailActivity.isTradeBookRefreshPending
                    && this.orderType != OrderType2.StopLimit.value) {
                binding.input1.clearFocus()
                // Mode 2 is stored back as 0 before it is passed on; other modes pass unchanged.
                this.motherCurrencyMode =
                    if (this.motherCurrencyMode == 2)
                        0
                    else
                        this.motherCurrencyMode
                this.presenter.updateAmount("",
                    ticker,
                    this.tradeMode,
                    CoinDetailActivity.motherCurrencyRate,
                    this.motherCurrencyMode)
            }
        }
    }

    /**
     * Funds check used before the confirm sheet. Market orders pass once a pair exists. A limit or
     * stop-limit buy fails without a message when the denomination balance is missing, and passes
     * outright with the maximum selected; otherwise its input is compared with the fee-adjusted
     * spendable total. A sell compares its quantity with the available volume. A failure shakes
     * and focuses input2, shows a snackbar and sets lastError.
     */
    fun validateOrder(): Boolean {
        val volume = normalizeNumber(binding.input2.text.toString().trim { it <= ' ' })
        val price = normalizeNumber(binding.input1.text.toString().trim { it <= ' ' })
        val pair = TradeManager.getInstance().currentTradePair
        if (pair == null) {
            showMessage("Please select trade pair")
            return false
        }


        if (orderType != OrderType2.Market.value) {
            if (this.tradeMode == 0) {
                val balance = BalanceManager.getInstance().getBalance(pair.tradeDenominationCurrency)
                if (balance == null) {
                    return false
                }
                if (isMaxSelected) {
                    return true
                }
                val tradeFee =  TradeManager.getTradeFee(pair.tradePairName)
                val tradeTdsFee =  TradeManager.getTdsFee(pair.tradePairName)
                val tradeGstFee =  TradeManager.getGstFee(pair.tradePairName)

                val denominationFunds = getDenominationBalance()
                val decimalPlaces = TradeManager.getInstance().currentTradePair.denominationCurrencyInputDecimalPlaces
                val feeRate = tradeFee.fee * 0.01
                val tdsRate = tradeTdsFee.fee * 0.01

                // Same spendable total as setButtonsEnabled's buy branch, rounded HALF_UP at the
                // denomination's input decimals. maxFunds is its display form, used in the error
                // message.
                val calculatePercentage = denominationFunds.divide(
                    BigDecimal.valueOf(feeRate * (tradeGstFee.fee * 0.01) + (1.0 + feeRate) + tdsRate),
                    decimalPlaces,
                    4
                )
                val maxFunds =  NumberFormatter.formatDisplay(calculatePercentage.toPlainString(), pair.denominationCurrencyDisplayDecimalPlaces, true).plus(" ").plus(pair.tradeDenominationCurrencyDisplay)
                when (inputCurrencyMode) {
                    // Mode 1: the cost is quantity times price at the display decimals, with the
                    // price converted from the local currency in fiat mode. For example, quantity
                    // 2 at price 300 costs 600, which fails against a spendable total of 500.
                    1 -> {
                        val priceDecimalPlaces = TradeManager.getInstance().currentTradePair.denominationCurrencyDisplayDecimalPlaces
                        val bidVolume = if (isFiatMode) {
                            val denominationAmount = BigDecimal(getConvertedDenominationInput())
                            NumberFormatter.multiplyScaled(volume, denominationAmount, priceDecimalPlaces)
                        } else {
                            NumberFormatter.multiplyScaled(volume, BigDecimal(price), priceDecimalPlaces)
                        }
                        if (bidVolume.compareTo(calculatePercentage) > 0) {
                            val animation = AnimationUtils.loadAnimation(hostActivity, R.anim.shake)
                            binding.input2.startAnimation(animation)
                            binding.input2.requestFocus()
                            Utils.showErrorSnackbar(hostActivity, getString(R.string.max_btc, pair.tradeDenominationCurrency, pair.tradeDenominationCurrency, maxFunds))
                            lastError = getString(R.string.insufficient_funds)
                            return false
                        }
                    }

                    // Mode 0: the typed total is compared directly, so 500.01 fails against a
                    // spendable total of 500.
                    0 -> {
                        val askQty = BigDecimal(volume)
                        if (askQty.compareTo(calculatePercentage) > 0) {
                            val animation = AnimationUtils.loadAnimation(hostActivity, R.anim.shake)
                            binding.input2.startAnimation(animation)
                            binding.input2.requestFocus()
                            Utils.showErrorSnackbar(hostActivity, getString(R.string.max_btc, pair.tradeDenominationCurrency, pair.tradeDenominationCurrency,maxFunds))
                            lastError = getString(R.string.insufficient_funds)
                            return false
                        }
                    }
                }

            } else {
                // Sell: mode 1 compares the typed quantity, and mode 0 first converts the total
                // into a quantity using the price; both are compared with the balance scaled by
                // scaleWithMode. With no cached volumeBalance, no check runs and the order passes.
                val volumeDecimalPlaces = TradeManager.getInstance().currentTradePair.volumeCurrencyDecimalPlaces
                val resourceEntity = volumeBalance
                if (resourceEntity != null && inputCurrencyMode == 1) {
                    val btcQty = BigDecimal(volume)
                    val available = NumberFormatter.scaleWithMode(resourceEntity.balance, volumeDecimalPlaces, -1)
                    if (btcQty.compareTo(available) > 0) {
                        val animation = AnimationUtils.loadAnimation(hostActivity, R.anim.shake)
                        binding.input2.startAnimation(animation)
                        binding.input2.requestFocus()

                        Utils.showErrorSnackbar(hostActivity, getString(R.string.insufficient_funds))
                        lastError = getString(R.string.insufficient_funds)
                        return false
                    }
                } else if (resourceEntity != null && inputCurrencyMode == 0) {
                    val compQty = NumberFormatter.convertAmount(volume, BigDecimal(if (isFiatMode) getConvertedDenominationInput() else price), pair.volumeCurrencyDecimalPlaces, true)
                    val available = NumberFormatter.scaleWithMode(resourceEntity.balance, pair.volumeCurrencyDecimalPlaces, -1)
                    val askQty = BigDecimal(compQty)
                    if (askQty.compareTo(available) > 0) {
                        val animation = AnimationUtils.loadAnimation(hostActivity, R.anim.shake)
                        binding.input2.startAnimation(animation)
                        binding.input2.requestFocus()

                        Utils.showErrorSnackbar(hostActivity, getString(R.string.insufficient_funds))
                        lastError = getString(R.string.insufficient_funds)
                        return false
                    }
                }
            }
        }
        return true
    }




    // DYNAMIC INPUT MODE CHANGES

    fun applyInputFilters(pair: TradePair) {
        if (TradeManager.getInstance().currentTradePair.denominationCurrencyInputDecimalPlaces > 0) {
            binding.input1.filters = arrayOf<InputFilter>(DecimalInputFilter(pair.denominationCurrencyInputDecimalPlaces), InputFilter.LengthFilter(15))
            binding.input3.filters = arrayOf<InputFilter>(DecimalInputFilter(pair.denominationCurrencyInputDecimalPlaces), InputFilter.LengthFilter(15))
            binding.input1.keyListener = DigitsKeyListener.getInstance(false, true)
            binding.input3.keyListener = DigitsKeyListener.getInstance(false, true)
        } else {
            binding.input1.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
            binding.input1.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            binding.input3.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
            binding.input3.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            binding.input1.keyListener = DigitsKeyListener.getInstance(false, false)
            binding.input3.keyListener = DigitsKeyListener.getInstance(false, false)
        }
    }


    /**
     * Market orders only. A buy reads input2 as a total (mode 0) while isCurrentDenomination is
     * true and in mode 1 otherwise, labelled with the denomination currency in both cases. A sell
     * reads a quantity (mode 1). The input filters are then rebuilt for the new mode.
     */
    fun updateMarketInputMode() {
        if (orderType == OrderType2.Market.value) {
            if (tradeMode == 0) {
                if (TradeManager.getInstance().isCurrentDenomination) {
                    inputCurrencyMode = 0
                } else {
                    inputCurrencyMode = 1
                }
                binding.valueOne.text = TradeManager.getInstance().currentTradePair.tradeDenominationCurrency
            } else {
                inputCurrencyMode = 1
                binding.valueOne.text = TradeManager.getInstance().currentTradePair.tradeVolumeCurrencyDisplay

            }
            configureAmountInput()
        }
    }

    /**
     * Returns input1 without separators, converted from the local currency through
     * motherCurrencyRate at the denomination input decimals. Every caller here uses it only in
     * fiat mode.
     */
    fun getConvertedDenominationInput(): String {
        val input = binding.input1.text.toString()
        val pair = TradeManager.getInstance().currentTradePair
        val precision = pair.denominationCurrencyInputDecimalPlaces
        return NumberFormatter.convertAmount(normalizeNumber(input), CoinDetailActivity.motherCurrencyRate, precision, false)
    }

    // Strips thousands separators and whitespace from a typed number
    fun normalizeNumber(input: String): String {
        var input = input
        // Example: "1, 234.50" loses its comma and becomes "1 234.50", then loses its space and
        // becomes "1234.50". Text with neither is returned as it is.
        if (input.contains(",")) {
            input = input.replace(",", "")
        }
        return if (whitespacePattern.matcher(input).find()) {
            input.replace("\\s".toRegex(), "")
        } else {
            input
        }
    }

    /**
     * Called when switching to mode 0. input2 receives the cached total when there is one, and
     * label1 shows the quantity that was typed, formatted to the volume display decimals. The new
     * mode's filters are set first because TextView also runs its filters on setText. An empty
     * amount leaves input2 and the label untouched.
     */
    fun showVolumeAmount(amount: String) {

        try {
            configureAmountInput()
            if (StringUtils.isNullOrEmpty(amount)) {
                return
            }

            if(!StringUtils.isNullOrEmpty(this.denominationAmount)) {
                binding.input2.setText(this.denominationAmount)
                binding.input2.setSelection(binding.input2.text.length)
            }
            val pair = TradeManager.getInstance().currentTradePair

            val currency = pair.tradeVolumeCurrencyDisplay
            val precision = pair.tradeCurrencyDisplayDecimalPlaces
            val amt = NumberFormatter.formatDisplay(amount, precision, false)
            binding.label1.text =
                java.lang.String.format(
                    "Approx quantity \u2248 %s %s",
                    amt,
                    currency
                )
        } catch (e: Exception) {
            Logger.logError(e, TAG, "changeValueBtcUnitToFiat")
        }

    }

    /**
     * Called when switching to mode 1. The typed total is stored as denominationAmount, input2
     * receives the cached quantity, and label1 shows the total in the denomination currency. An
     * empty amount returns right after the filters change, leaving the cache as it was.
     */
    fun showDenominationAmount(amount: String) {
        try {
            configureAmountInput()
            if (StringUtils.isNullOrEmpty(amount)) {
                return
            }

            this.denominationAmount = amount
            if(!StringUtils.isNullOrEmpty(this.volumeAmount)) {
                binding.input2.setText(this.volumeAmount)
                binding.input2.setSelection(binding.input2.text.length)
            }
            val precision = TradeManager.getInstance().currentTradePair.denominationCurrencyDisplayDecimalPlaces

            val amt = NumberFormatter.formatDisplay(this.denominationAmount, precision, false)
            binding.label1.text =
                java.lang.String.format("Approx amount \u2248 %s %s", amt, TradeManager.getInstance().currentTradePair.tradeDenominationCurrencyDisplay)

        } catch (e: Exception) {
            Logger.logError(e, TAG, "changeValueFiatToBits")
        }

    }

    /**
     * Paired results of the latest conversion: volumeAmount is a quantity in the volume currency,
     * and denominationAmount is a total in the denomination currency. convertAmounts and
     * showDenominationAmount write them; the currency switch, buildOrderSummary and the confirm
     * sheet read them.
     */
    var volumeAmount = ""
    var denominationAmount = ""

    /**
     * Sets input2's decimal filter, key listener and hint from inputCurrencyMode, orderType and
     * tradeMode. Mode 1 uses the volume currency's input decimals, except for a market buy, which
     * uses the denomination's decimals and the "total" hint. Mode 0 uses the denomination's
     * decimals and the "total" hint, except for a market sell. Zero decimals gives a digits-only
     * listener, and a mode other than 0 or 1 changes nothing.
     */
    fun configureAmountInput() {
        val pair = TradeManager.getInstance().currentTradePair

        when (inputCurrencyMode) {
            1 -> {
                if (orderType == OrderType2.Market.value) {
                    if (tradeMode == 0) {
                        binding.input2.filters = arrayOf<InputFilter>(DecimalInputFilter(pair.denominationCurrencyInputDecimalPlaces), InputFilter.LengthFilter(15))

                        if (pair.denominationCurrencyInputDecimalPlaces == 0) {
                            binding.input2.keyListener = DigitsKeyListener.getInstance(false, false)
                        } else {
                            binding.input2.keyListener = DigitsKeyListener.getInstance(false, true)
                        }
                    } else {
                        binding.input2.filters = arrayOf<InputFilter>(DecimalInputFilter(pair.tradeCurrencyInputDecimalPlaces), InputFilter.LengthFilter(15))

                        if (pair.tradeCurrencyInputDecimalPlaces == 0) {
                            binding.input2.keyListener = DigitsKeyListener.getInstance(false, false)
                        } else {
                            binding.input2.keyListener = DigitsKeyListener.getInstance(false, true)
                        }
                    }
                    if (tradeMode == 0) {
                        binding.input2.hint = getString(R.string.total)
                    } else {
                        binding.input2.hint = getString(R.string.actionAsk)
                    }
                } else {
                    binding.input2.filters = arrayOf<InputFilter>(DecimalInputFilter(pair.tradeCurrencyInputDecimalPlaces), InputFilter.LengthFilter(15))
                    if (pair.tradeCurrencyInputDecimalPlaces == 0) {
                        binding.input2.keyListener = DigitsKeyListener.getInstance(false, false)
                    } else {
                        binding.input2.keyListener = DigitsKeyListener.getInstance(false, true)
                    }
                    binding.input2.hint = getString(R.string.actionAsk)
                }
            }
            0 -> {
                // A pair with zero denomination decimals loses the decimal filter and keeps only
                // the 15-character limit.
                if (pair.denominationCurrencyInputDecimalPlaces > 0) {
                    binding.input2.filters = arrayOf<InputFilter>(DecimalInputFilter(pair.denominationCurrencyInputDecimalPlaces), InputFilter.LengthFilter(15))
                } else {
                    binding.input2.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
                    binding.input2.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
                }
                if (pair.denominationCurrencyInputDecimalPlaces == 0) {
                    binding.input2.keyListener = DigitsKeyListener.getInstance(false, false)
                } else {
                    binding.input2.keyListener = DigitsKeyListener.getInstance(false, true)
                }
                if (orderType == OrderType2.Market.value) {

                    if (tradeMode == 0) {
                        binding.input2.hint = getString(R.string.total)
                    } else {
                        binding.input2.hint = getString(R.string.actionAsk)
                    }
                } else {
                    binding.input2.hint = getString(R.string.total)
                }
            }
        }
    }

    /**
     * The header is reset before the attachment check. The rest runs only with an activity:
     * cardThree's side background, the tickerLocked reset, and the balance labels, which also
     * clear input2.
     */
    fun refreshOrderForm() {
        updateSubmitLabel()
        if (activity == null) return
        binding.cardThree.background = if (tradeMode == 0)
            ContextCompat.getDrawable(requireActivity(), R.drawable.btn_buy_grey_active)
        else
            ContextCompat.getDrawable(hostActivity, R.drawable.btn_sell_grey_active)
        tickerLocked = false
        updateBalanceLabels()
    }

    // Enables or disables the order form inputs and restyles them accordingly
    fun setFormLocked(isLocked: Boolean) {
        binding.input1.isEnabled = !isLocked
        binding.input3.isEnabled = !isLocked
        binding.input2.isEnabled = !isLocked
        binding.valueOne.isClickable = !isLocked
        binding.valueFour.isClickable = !isLocked

        // Locked: all texts share one colour, the header shows the buying or selling text, and
        // valueOne and valueFour stop taking clicks. Unlocked: the price fields and label1 use one
        // colour, the other texts another, valueFour the side colour, and the header returns to
        // the order summary or the plain label. valueFour keeps the inactive grey background in
        // both states.
        if (isLocked) {
            val color = ContextCompat.getColor(requireActivity(), R.color.black_3)
            binding.input1.setTextColor(color)
            binding.input3.setTextColor(color)
            binding.input2.setTextColor(color)
            binding.valueFour.setTextColor(color)
            binding.label3.setTextColor(color)
            binding.label2.setTextColor(color)
            binding.valueOne.setTextColor(color)
            binding.valueTwo.setTextColor(color)
            binding.valueThree.setTextColor(color)
            binding.label1.setTextColor(color)
            binding.header.text = if (tradeMode == 0)
                resources.getString(R.string.action_buying)
            else
                resources.getString(R.string.action_selling)
            binding.orderLayout.setBackgroundResource(2131230963)
            binding.footerLayout.setBackgroundResource(2131231033)
            binding.valueFour.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.btn_buy_grey_inactive))
        } else {
            val color = ContextCompat.getColor(requireActivity(), R.color.black_5)
            val colorGrey = ContextCompat.getColor(requireActivity(), R.color.black_1)

            val textColorDrawable = if (tradeMode == 0)
                R.color.buy_green
            else
                R.color.sell

            val textcolor = ContextCompat.getColor(requireActivity(), textColorDrawable)

            binding.input1.setTextColor(colorGrey)
            binding.input3.setTextColor(colorGrey)
            binding.input2.setTextColor(color)
            binding.valueFour.setTextColor(textcolor)
            binding.label3.setTextColor(color)
            binding.label2.setTextColor(color)
            binding.valueOne.setTextColor(color)
            binding.valueTwo.setTextColor(color)
            binding.valueThree.setTextColor(color)
            binding.label1.setTextColor(colorGrey)

            if (orderType == OrderType2.Market.value || StringUtils.isNullOrEmpty(buildOrderSummary())) {
                updateSubmitLabel()
            } else {
                binding.header.text = buildOrderSummary()
            }
            binding.orderLayout.setBackgroundResource(2131230963)
            binding.footerLayout.setBackgroundResource(2131231034)
            binding.valueFour.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.btn_buy_grey_inactive))

        }
    }

    /**
     * Checks a stop-limit order in this order: a non-zero stop price, a non-zero limit price, both
     * on the tick grid, then the side rules against the last trade price from the shared ticker. A
     * buy needs the stop above the last price and the limit at or above the stop. A sell needs the
     * stop below the last price and the limit at or below the stop. Each failure focuses the
     * field, sets lastError and returns false at once.
     */
    fun validateStopLimit(): Boolean {
        val stopValue = normalizeNumber(binding.input3.text.toString().trim { it <= ' ' })
        val priceValue = normalizeNumber(binding.input1.text.toString().trim { it <= ' ' })
        if (StringUtils.isNullOrEmpty(stopValue) || BigDecimal(stopValue).compareTo(BigDecimal.ZERO) == 0) {
            lastError = getString(R.string.empty_stop_price)
            binding.input3.error = getString(R.string.empty_stop_price)
            binding.input3.requestFocus()
            return false
        }
        if (StringUtils.isNullOrEmpty(priceValue) || BigDecimal(priceValue).compareTo(BigDecimal.ZERO) == 0) {
            lastError = getString(2131952236)
            binding.input1.error = getString(2131952236)
            binding.input1.requestFocus()
            return false
        }
        val pair = TradeManager.getInstance().currentTradePair
        var stopQty = BigDecimal(stopValue)
        var priceQty = BigDecimal(priceValue)
        var lastRate = BigDecimal.ZERO
        val ticker = CoinDetailActivity.currentTicker
        // With no ticker or no market price, lastRate stays zero and the last-price rules are
        // skipped; the stop-to-limit rule still applies.
        if (ticker != null && ticker.marketPrice != null) lastRate = CoinDetailActivity.currentTicker.marketPrice!!
        // Fiat inputs are converted here before the side rules compare them with the last price.
        // The tick checks get the raw text because isPriceOnTick converts on its own.
        if (isFiatMode) {
            priceQty = BigDecimal(
                    NumberFormatter.convertAmount(
                        normalizeNumber(priceValue),
                        CoinDetailActivity.motherCurrencyRate,
                        TradeManager.getInstance().currentTradePair.denominationCurrencyInputDecimalPlaces,
                        false
                    )
            )
            stopQty = BigDecimal(
                    NumberFormatter.convertAmount(
                        normalizeNumber(stopValue),
                        CoinDetailActivity.motherCurrencyRate,
                        TradeManager.getInstance().currentTradePair.denominationCurrencyInputDecimalPlaces,
                        false
                    )
            )
        }
        val tickSize = pair.tickSize
        if (!isPriceOnTick(stopValue)) {
            val animation = AnimationUtils.loadAnimation(hostActivity, R.anim.shake)
            binding.input3.startAnimation(animation)
            binding.input3.requestFocus()
            // tickSize cannot be null on this path, since isPriceOnTick accepts every price when
            // the tick size is missing.
            val contentData =
                NumberFormatter.formatDisplay(
                    tickSize!!.toPlainString(),
                    pair.denominationCurrencyDisplayDecimalPlaces,
                    false
                )
            val msg = "Stop price should be multiply of $contentData ${pair.tradeDenominationCurrencyDisplay}"
            Utils.showDefaultSnackbar(msg, false, hostActivity)
            lastError = msg
            return false
        }
        if (!isPriceOnTick(priceValue)) {
            val animation = AnimationUtils.loadAnimation(hostActivity, R.anim.shake)
            binding.input1.startAnimation(animation)
            binding.input1.requestFocus()
            val contentData =
                NumberFormatter.formatDisplay(
                    tickSize!!.toPlainString(),
                    pair.denominationCurrencyDisplayDecimalPlaces,
                    false
                )
            val msg = "Limit price should be multiply of $contentData ${pair.tradeDenominationCurrencyDisplay}"
            Utils.showDefaultSnackbar(msg, false, hostActivity)
            lastError = "Limit price should be multiply of$contentData ${pair.tradeDenominationCurrencyDisplay}"
            return false
        }
        if (tradeMode == 0) {
            if (lastRate.compareTo(BigDecimal.ZERO) != 0 && stopQty.toDouble() <= lastRate.toDouble()) {
                val animation = AnimationUtils.loadAnimation(hostActivity, R.anim.shake)
                binding.input3.startAnimation(animation)
                binding.input3.requestFocus()

                Utils.showDefaultSnackbar("For a buy order, stop price should be greater than last trade price", false, hostActivity)
                lastError = "For a buy order, stop price should be greater than last trade price"
                return false
            }
            if (priceQty.toDouble() < stopQty.toDouble()) {
                val animation = AnimationUtils.loadAnimation(hostActivity, R.anim.shake)
                binding.input1.startAnimation(animation)
                binding.input1.requestFocus()
                Utils.showDefaultSnackbar("For a buy order, limit price should be greater than equal to stop price", false, hostActivity)
                lastError = "For a buy order, limit price should be greater than equal to stop price"
                return false
            }
        } else if (tradeMode == 1) {
            // Example, a sell with last price 100: stop 95 with limit 96 fails, stop 95 with limit
            // 94 passes, and stop 100 fails the first rule.
            if (lastRate.compareTo(BigDecimal.ZERO) != 0 && stopQty.toDouble() >= lastRate.toDouble()) {
                val animation = AnimationUtils.loadAnimation(hostActivity, R.anim.shake)
                binding.input3.startAnimation(animation)
                binding.input3.requestFocus()
                Utils.showDefaultSnackbar("For a sell order, stop price should be less than last trade price", false, hostActivity)
                lastError = "For a sell order, stop price should be less than last trade price"
                return false
            }
            if (priceQty.toDouble() > stopQty.toDouble()) {
                val animation = AnimationUtils.loadAnimation(hostActivity, R.anim.shake)
                binding.input1.startAnimation(animation)
                binding.input1.requestFocus()
                Utils.showDefaultSnackbar("For a sell order, limit price should be less than equal to stop price", false, hostActivity)
                lastError = "For a sell order, limit price should be less than equal to stop price"
                return false
            }
        }
        return true
    }

    /**
     * Returns true when the price, converted from the local currency in fiat mode, is a whole
     * multiple of the pair's tick size. A missing or non-positive tick size accepts any price, and
     * a price below the tick size fails. With tick 0.5, 0.3 fails, 10.25 fails with remainder
     * 0.25, and 10.5 passes.
     */
    fun isPriceOnTick(price: String): Boolean {
        val pair = TradeManager.getInstance().currentTradePair
        val tickSize = pair.tickSize
        val priceValue = if (isFiatMode)
                NumberFormatter.convertAmount(price,
                    CoinDetailActivity.motherCurrencyRate,
                    TradeManager.getInstance().currentTradePair.denominationCurrencyInputDecimalPlaces,
                    false)
            else
                price
        val rate = BigDecimal(priceValue)
        return if (tickSize != null && rate.compareTo(tickSize) < 0) false else tickSize == null || tickSize.compareTo(
                BigDecimal.ZERO) <= 0 || rate.remainder(
                tickSize
            ).compareTo(BigDecimal.ZERO) <= 0
    }

    /**
     * Builds the header "Buy <quantity> <volume currency> @ <price> <denomination currency>" from
     * the cached volumeAmount and input1's price, converted in fiat mode; for example "Sell 0.5
     * AAA @ 300 BBB". With no price it returns the plain buy or sell label, and it returns an
     * empty string only when no pair is set.
     */
    fun buildOrderSummary(): String {
        val pricePrefix = if (tradeMode == 0) "Buy " else "Sell "
        val askingPrice = binding.input1.text.toString() // price
        if (TextUtils.isEmpty(askingPrice))
            return if (tradeMode == 0) resources.getString(R.string.action_buy) else resources.getString(
                R.string.action_sell
            )
        val finalPrice = if (isFiatMode) {
            getConvertedDenominationInput()
        } else {
            askingPrice
        }
        if (TradeManager.getInstance().currentTradePair != null) {
            val tradeCurrencyDisplayDecimalPlaces =
                TradeManager.getInstance().currentTradePair.tradeCurrencyDisplayDecimalPlaces
            val btcQtyFormatted =
                NumberFormatter.formatDisplay(volumeAmount, tradeCurrencyDisplayDecimalPlaces, false)
            return pricePrefix + btcQtyFormatted + " " +
                    TradeManager.getInstance().currentTradePair.tradeVolumeCurrencyDisplay + " @ " +
                    NumberFormatter.formatDisplay(finalPrice, TradeManager.getInstance().currentTradePair.denominationCurrencyDisplayDecimalPlaces, false) + " " +
                    TradeManager.getInstance().currentTradePair.tradeDenominationCurrency
        }
        return ""
    }

    /**
     * Market orders get fixed "Place buy/sell market order" texts; other order types get the plain
     * buy or sell string.
     */
    fun updateSubmitLabel() {
        if (orderType == OrderType2.Market.value) {
            binding.header.text = if (tradeMode == 0) "Place buy market order" else "Place sell market order"
        } else
            binding.header.text = if (tradeMode == 0) resources.getString(R.string.action_buy) else resources.getString(
                R.string.action_sell
            )
    }

    /**
     * Switches side. Mode 2 is stored back as 0, and the styles and balances are refreshed. The
     * side's input flag is set, so ticker prices no longer replace a remembered price on that
     * side. The selector is then updated.
     */
    fun setTradeMode(mode: Int) {
        if (this.motherCurrencyMode == 2) this.motherCurrencyMode = 0
        tradeMode = mode
        updateBuySellButton()
        refreshOrderForm()
        if ( mode == 1) {
            this.hasSellInput = true
            binding.buySellSelector.selectSell(false)
        }
        else {
            this.hasBuyInput = true
            binding.buySellSelector.selectBuy(false)
        }
    }


    /**
     * Runs the submit checks in order and stops at the first failure: the amount is present and
     * non-zero, the stop-limit rules hold, the limit price is present and on tick, the market
     * amount limits hold, the limit or stop-limit total lies within the pair's minimum and
     * maximum, and the network is available. Any exception, such as text that BigDecimal cannot
     * parse, is logged and counts as a failure.
     */
    fun validateOrderSubmit(): Boolean {
        try {
            lastError = ""
            val qtyValue = normalizeNumber(binding.input2.text.toString().trim { it <= ' ' })
            val priceValue = normalizeNumber(binding.input1.text.toString().trim { it <= ' ' })
            val pair = TradeManager.getInstance().currentTradePair
            if (pair == null) {
                showMessage("Please select trade pair")
                return false
            }

            // An empty or zero amount asks for a total on a market buy and for a quantity in every
            // other case.
            if (StringUtils.isNullOrEmpty(qtyValue) || BigDecimal(qtyValue).compareTo(BigDecimal.ZERO) == 0) {
                if (orderType == OrderType2.Market.value) {
                    if (tradeMode == 0) {
                        binding.input2.error = getString(R.string.enter_total)
                        lastError = getString(R.string.enter_total)
                    } else {
                        binding.input2.error = getString(R.string.empty_quantity)
                        lastError = getString(R.string.empty_quantity)
                    }
                } else {
                    binding.input2.error = getString(R.string.empty_quantity)
                    lastError = getString(R.string.empty_quantity)
                }
                binding.input2.requestFocus()
                return false
            }


            if (orderType == OrderType2.StopLimit.value) {
                if (!validateStopLimit()) {
                    return false
                }
            }
            if (orderType == OrderType2.Limit.value) {
                if (StringUtils.isNullOrEmpty(priceValue) || BigDecimal(priceValue).compareTo(BigDecimal.ZERO) == 0) {
                    binding.input1.error = getString(R.string.empty_price)
                    binding.input1.requestFocus()
                    lastError = getString(R.string.empty_price)
                    return false
                }
                if (!isPriceOnTick(priceValue)) {
                    val tickSize = pair.tickSize
                    val animation = AnimationUtils.loadAnimation(hostActivity, R.anim.shake)
                    binding.input1.startAnimation(animation)
                    binding.input1.requestFocus()
                    val contentData =
                            NumberFormatter.formatDisplay(
                                    tickSize!!.toPlainString(),
                                    pair.denominationCurrencyDisplayDecimalPlaces,
                                    false
                            )
                    val msg = "Price should be multiply of $contentData ${pair.tradeDenominationCurrencyDisplay}"
                    Utils.showDefaultSnackbar(msg, false, hostActivity)
                    lastError = msg
                    return false
                }
            }
            if (orderType == OrderType2.Market.value) {
                validateOrder()
            }


            // A market buy compares the typed total with the pair's minimum and maximum amount. A
            // market sell converts input2 with input1 through computeOtherAmount and compares the
            // result with the minimum sell quantity per transaction.
            if (orderType == OrderType2.Market.value) {
                val bidAmount = binding.input2.text.toString()
                if (tradeMode == 0) {
                    if (BigDecimal(bidAmount).compareTo(pair.tradeMinimumAmount) < 0) {
                        val animation = AnimationUtils.loadAnimation(hostActivity, R.anim.shake)
                        binding.input2.startAnimation(animation)
                        binding.input2.requestFocus()
                        val contentData =
                                pair.tradeMinimumAmount.toPlainString() + " " + pair.tradeDenominationCurrencyDisplay
                        val msg = "Minimum amount to bid is $contentData"
                        Utils.showDefaultSnackbar(msg, false, hostActivity)
                        lastError = "Minimum amount to bid is $contentData"
                        return false
                    }
                    if (BigDecimal(bidAmount).compareTo(pair.tradeMaximumAmount) > 0) {
                        val animation = AnimationUtils.loadAnimation(hostActivity, R.anim.shake)
                        binding.input2.startAnimation(animation)
                        binding.input2.requestFocus()
                        val contentData =
                                pair.tradeMaximumAmount.toPlainString() + " " + pair.tradeDenominationCurrencyDisplay
                        val msg = "Maximum amount to bid is $contentData"
                        Utils.showDefaultSnackbar(msg, false, hostActivity)
                        lastError = "Maximum amount to bid is $contentData"
                        return false
                    }
                } else {
                    val decimalPlaces = TradeManager.getInstance().currentTradePair.volumeCurrencyDecimalPlaces
                    val bidAmountValue =
                            NumberFormatter.computeOtherAmount(
                                normalizeNumber(binding.input2.text.toString()),
                                decimalPlaces,
                                normalizeNumber(binding.input1.text.toString()),
                                inputCurrencyMode == 1
                            )
                    if (BigDecimal(bidAmountValue).compareTo(pair.sellMinQuantityPerTransaction) < 0) {
                        val animation = AnimationUtils.loadAnimation(hostActivity, R.anim.shake)
                        binding.input2.startAnimation(animation)
                        binding.input2.requestFocus()

                        val contentData =
                                pair.sellMinQuantityPerTransaction.toPlainString() + " " + pair.tradeDenominationCurrencyDisplay
                        val msg = "Minimum amount to ask is $contentData"
                        Utils.showDefaultSnackbar(msg, false, hostActivity)
                        lastError = "Minimum amount to ask is $contentData"
                        return false
                    }
                }
            }


            // In mode 1 the quantity becomes a total by multiplying it by the price at the display
            // decimals, with the price converted in fiat mode; for example, 2 at 150.5 gives
            // 301.00. Mode 0 uses the typed total directly. Either total is then checked against
            // the pair's minimum and maximum, with bid or ask wording by side.
            if (orderType == OrderType2.Limit.value || orderType == OrderType2.StopLimit.value) {
                var calculatedVolume = qtyValue
                if (inputCurrencyMode == 1) {
                    val bidPrice = binding.input2.text.toString()
                    var bidVolume = binding.input1.text.toString()
                    if (bidVolume.contains(",")) {
                        bidVolume = bidVolume.replace(",", "")
                    }
                    if (whitespacePattern.matcher(bidVolume).find()) {
                        bidVolume = bidVolume.replace("\\s".toRegex(), "")
                    }
                    if (isFiatMode) {
                        bidVolume = getConvertedDenominationInput()
                    }
                    val priceDecimalPlaces = TradeManager.getInstance().currentTradePair.denominationCurrencyDisplayDecimalPlaces
                    calculatedVolume = NumberFormatter.multiplyScaled(bidPrice, BigDecimal(bidVolume), priceDecimalPlaces).toPlainString()
                }
                if (BigDecimal(calculatedVolume).compareTo(pair.tradeMinimumAmount) < 0) {
                    val animation = AnimationUtils.loadAnimation(hostActivity, R.anim.shake)
                    binding.input2.startAnimation(animation)
                    binding.input2.requestFocus()
                    val amount =
                            pair.tradeMinimumAmount.toPlainString() + " " + pair.tradeDenominationCurrencyDisplay
                    if (tradeMode == 0) {
                        val msg = "Minimum amount to bid is $amount"
                        Utils.showDefaultSnackbar(msg, false, hostActivity)
                        lastError = "Minimum amount to bid is $amount"
                    } else {
                        val msg = "Minimum amount to ask is $amount"
                        Utils.showDefaultSnackbar(msg, false, hostActivity)
                        lastError = "Minimum amount to ask is $amount"
                    }
                    return false
                }
                if (BigDecimal(calculatedVolume).compareTo(pair.tradeMaximumAmount) > 0) {
                    val animation = AnimationUtils.loadAnimation(hostActivity, R.anim.shake)
                    binding.input2.startAnimation(animation)
                    binding.input2.requestFocus()
                    val contentData =
                            pair.tradeMaximumAmount.toPlainString() + " " + pair.tradeDenominationCurrencyDisplay
                    if (tradeMode == 0) {
                        val msg = "Maximum amount to bid is $contentData"
                        Utils.showDefaultSnackbar(msg, false, hostActivity)
                        lastError = "Maximum amount to bid is $contentData"
                    } else {
                        val msg = "Maximum amount to ask is $contentData"
                        Utils.showDefaultSnackbar(msg, false, hostActivity)
                        lastError = "Maximum amount to ask is $contentData"
                    }
                    return false
                }
            }

            // The network check comes last, after every field check has passed.
            if (!NetworkUtils.isNetworkAvailable()) {
                Utils.showErrorSnackbar(activity, "No Internet Connection")
                return false
            }

        } catch (e: Exception) {
            Logger.logError(e, TAG, "isValidBidAsk")
            return false
        }


        return true
    }

    companion object {

        const val ZERO = 0

        /**
         * Recomputes label1 and the volumeAmount/denominationAmount cache. fromValue is read as
         * the amount in input2's unit and toValue as the price, and the price is required. Nothing
         * happens without a pair, while a trade-book refresh is pending, or when toValue is empty.
         * Holding the fragment's monitor keeps two calls on the same fragment from interleaving
         * their writes.
         */
        @JvmStatic
        fun convertAmounts(viewModel: OrderFragment, fromValue: String, toValue: String) {
            synchronized(viewModel) {
                if (TradeManager.getInstance().currentTradePair == null) return
                if (CoinDetailActivity.isTradeBookRefreshPending) return
                if (TextUtils.isEmpty(toValue)) return
                val sourceQty = viewModel.normalizeNumber(toValue)
                val toQty = viewModel.normalizeNumber(fromValue)
                // An empty amount clears the label and resets the header. A price that is empty
                // after normalising, or is only ".", just clears the label.
                if (StringUtils.isNullOrEmpty(toQty)) {
                    viewModel.binding.label1.text = ""

                    viewModel.updateSubmitLabel()
                } else if (StringUtils.isNullOrEmpty(sourceQty) || ".".equals(
                        sourceQty, ignoreCase = true
                    )
                ) {
                    viewModel.binding.label1.text = ""
                } else {
                    val targetQty = BigDecimal(sourceQty)
                    val pair = TradeManager.getInstance().currentTradePair
                    when (viewModel.inputCurrencyMode) {
                        // Mode 1 (quantity): the total is quantity times price at the
                        // denomination's display decimals, so 2 at 150.5 gives 301.00. In fiat
                        // mode the price is the converted input1, and the label instead shows
                        // input2 times the typed local price at 2 decimals, with the currency
                        // symbol. The cache then holds the computed total and the typed quantity.
                        1 -> {
                            val precision = pair?.denominationCurrencyDisplayDecimalPlaces ?: 0
                            val denominationVolume = NumberFormatter.multiplyScaled(
                                    toQty,
                                    if (viewModel.isFiatMode)
                                        BigDecimal(viewModel.getConvertedDenominationInput())
                                    else
                                        targetQty, precision).toPlainString()
                            if (StringUtils.isNullOrEmpty(denominationVolume)) {
                                viewModel.binding.label1.text = ""
                            } else {
                                if (viewModel.isFiatMode) {
                                    val displayValue = NumberFormatter.formatDisplay(
                                            if (!StringUtils.isNullOrEmpty(viewModel.binding.input1.text.toString()))
                                                NumberFormatter.multiplyScaled(
                                                    viewModel.binding.input2.text.toString(), BigDecimal(viewModel.normalizeNumber(viewModel.binding.input1.text.toString())),
                                                    2).toPlainString()
                                            else
                                                "",
                                        2, true)
                                    viewModel.binding.label1.text =
                                            java.lang.String.format(
                                                "Approx amount \u2248 %s %s",
                                                displayValue,
                                                CountryManager.getInstance().currencySymbol
                                            )
                                } else {
                                    val displayValue =
                                        NumberFormatter.formatDisplay(denominationVolume, precision, false)
                                    viewModel.binding.label1.text =
                                            java.lang.String.format(
                                                "Approx amount \u2248 %s %s",
                                                displayValue,
                                                pair.tradeDenominationCurrencyDisplay
                                            )
                                }
                                viewModel.denominationAmount = denominationVolume
                                viewModel.volumeAmount = viewModel.binding.input2.text.toString().trim { it <= ' ' }
                            }
                        }

                        // Mode 0 (total): convertAmount turns the total into a quantity at the
                        // volume input decimals. In fiat mode with a non-zero rate, the price is
                        // first divided by motherCurrencyRate with HALF_UP rounding, so 8300 at
                        // rate 83 gives 100. The fiat label shows input2 times input1 at 2
                        // decimals in the local currency. The cache then holds the quantity and
                        // the typed total.
                        0 -> {
                            val decimalPlaces =
                                TradeManager.getInstance().currentTradePair.tradeCurrencyInputDecimalPlaces
                            val btcDisplay =
                                TradeManager.getInstance().currentTradePair.tradeCurrencyDisplayDecimalPlaces
                            val volume = NumberFormatter.convertAmount(
                                toQty,
                                if (viewModel.isFiatMode && CoinDetailActivity.motherCurrencyRate.compareTo(BigDecimal.ZERO) != 0) targetQty.divide(
                                    CoinDetailActivity.motherCurrencyRate,
                                    decimalPlaces,
                                    4
                                ) else targetQty,
                                decimalPlaces,
                                true
                            )

                            if (StringUtils.isNullOrEmpty(volume)) {
                                viewModel.binding.label1.text = ""
                            } else {
                                val denominationCurrency = pair.tradeVolumeCurrencyDisplay
                                if (viewModel.isFiatMode) {

                                    val displayValue = NumberFormatter.multiplyScaled(viewModel.binding.input2.text.toString(),
                                        BigDecimal(viewModel.normalizeNumber(viewModel.binding.input1.text.toString())), 2).toPlainString()
                                    viewModel.binding.label1.text =
                                            java.lang.String.format(
                                                "Approx amount \u2248 %s %s",
                                                displayValue,
                                                CountryManager.getInstance().currencySymbol
                                            )
                                } else {
                                    val displayValue =
                                        NumberFormatter.formatDisplay(volume, btcDisplay, false)
                                    viewModel.binding.label1.text =
                                            java.lang.String.format(
                                                "Approx quantity \u2248 %s %s",
                                                displayValue,
                                                denominationCurrency
                                            )
                                }
                                viewModel.volumeAmount = volume
                                viewModel.denominationAmount = viewModel.binding.input2.text.toString().trim { it <= ' ' }

                            }
                        }
                    }
                    // The header follows the same rule as the currency switch: the summary for
                    // non-market orders with a price, the plain label otherwise.
                    if(viewModel.orderType != OrderType2.Market.value && !StringUtils.isNullOrEmpty(viewModel.buildOrderSummary())) {
                        viewModel.binding.header.text = viewModel.buildOrderSummary()
                    } else {
                        viewModel.updateSubmitLabel()
                    }

                }
            }
        }

        /**
         * Returns the denomination-currency balance scaled to that currency's decimals, or zero
         * when there is no balance record. setButtonsEnabled and validateOrder divide it by the
         * fee factor.
         */
        @JvmStatic
        fun getDenominationBalance(): BigDecimal {
            val pair = TradeManager.getInstance().currentTradePair
            val denominationBalance = BalanceManager.getInstance().getBalance(pair.tradeDenominationCurrency)
            return if (denominationBalance != null) {
                NumberFormatter.scaleValue(denominationBalance.balance, pair.denominationCurrencyDecimalPlaces)
            } else {
                BigDecimal.ZERO
            }
        }


    }
}
