/*
 * Shows the details of one exchange order on a single screen, either fetched through
 * OrderSummaryViewModel or built locally from an OrderHistory passed in the arguments. newInstance
 * packs the order id, source, origin screen and optional history record into a Bundle, and
 * onCreate reads them back into fields. onViewCreated then takes one of two paths: cancelled or
 * expired history orders go through putOrderHistoryData, while other orders request a summary and
 * bind it when the Loaded state arrives. Both paths end in bindOrderSummary, which calls
 * applyScreenLayout first and then changes individual views according to screenFrom, order type,
 * status and fee settings.
 */
package ralrevik.application.ui.main.ui.orders.ordersummary

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.ui.base.BaseFragment

import app.ui.common2.ClickBinder

import com.bumptech.glide.Glide

import app.databinding.DetailScreenBinding

import formatting.NumberFormatter

import geometry.AppUtils

import java.math.BigDecimal

import app.ui.summary.ScrollShadowListener

import app.prefs.PreferenceStore

import ralrevik.application.R
import ralrevik.application.Ralrevik
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.remote.apimanager.OrderState
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.main.ui.orders.models.OrderHistory
import ralrevik.application.ui.main.ui.orders.models.OrderSummary
import ralrevik.application.ui.main.ui.orders.models.OrderSummaryDetail
import ralrevik.application.utils.Utils

class OrderSummaryFragment : BaseFragment() {

    private lateinit var viewModel: OrderSummaryViewModel
    private var source: String? = null
    /**
     * Falls back to UNSET_MODE (0) when the argument is missing, so 0 means no order id was
     * supplied.
     */
    private var orderId: Long = UNSET_MODE.toLong()

    private var screenFrom: String = ""
    private var orderHistory: OrderHistory? = null

    companion object Factory {
        const val UNSET_MODE = 0
        private const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        private const val EXTRA_SOURCE = "EXTRA_SOURCE"
        private const val EXTRA_SCREEN_FROM_ = "EXTRA_SCREEN_FROM"
        private const val EXTRA_ORDER_HISTORY_DATA_ = "EXTRA_ORDER_HISTORY_DATA"

        /**
         * The history record is stored only when it is non-null, so onCreate can use containsKey
         * to tell whether one was passed.
         */
        fun newInstance(
            orderId: Long,
            source: String?,
            screenFrom: String,
            orderHistory: OrderHistory?
        ): OrderSummaryFragment {
            val args = Bundle()

            val fragment = OrderSummaryFragment()
            args.putLong(EXTRA_ORDER_ID, orderId)
            args.putString(EXTRA_SOURCE, source)
            args.putString(EXTRA_SCREEN_FROM_, screenFrom)
            orderHistory?.let {
                args.putParcelable(EXTRA_ORDER_HISTORY_DATA_, it)
            }
            fragment.arguments = args

            return fragment
        }
    }

    lateinit var mBinding: DetailScreenBinding

    /**
     * Both accessors read the lateinit field, so using either before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    val binding: DetailScreenBinding get() = mBinding
    /**
     * Read once from PreferenceStore when the fragment object is constructed, so a preference
     * change is only seen by a new instance.
     */
    private val gstAllowed = PreferenceStore.getBoolean("PREF_IS_GST_ALLOW")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderId = requireArguments().getLong(EXTRA_ORDER_ID, UNSET_MODE.toLong())
        source = requireArguments().getString(EXTRA_SOURCE)
        screenFrom = requireArguments().getString(EXTRA_SCREEN_FROM_, "")
        // The history record is restored only when the screen was opened from order history, even
        // if the Bundle holds one for another origin.
        if (screenFrom == (resources.getString(R.string.SCREEN_FROM_ORDER_HISTORY))) {
            if (requireArguments().containsKey(EXTRA_ORDER_HISTORY_DATA_)) {
                // The typed getParcelable overload exists only from API 33 (TIRAMISU), so older
                // devices use the untyped, deprecated one.
                orderHistory =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        requireArguments().getParcelable(EXTRA_ORDER_HISTORY_DATA_, OrderHistory::class.java) else
                        requireArguments().getParcelable(EXTRA_ORDER_HISTORY_DATA_)
            }
        }
    }

    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.detail_screen, container, false, null)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(OrderSummaryViewModel::class.java)

        binding.scrollView.setOnScrollChangeListener(
            ScrollShadowListener(this)
        )

        // Closed orders from the history screen are shown from the passed data without a request
        if (screenFrom == (resources.getString(R.string.SCREEN_FROM_ORDER_HISTORY))) {
            // This early return skips the loading state, the summary request and the observer, so
            // these orders are never refreshed from the view model.
            if (orderHistory != null && (orderHistory!!.status == OrderState.Cancelled.toString() || orderHistory!!.status == OrderState.Expired.toString())) {
                putOrderHistoryData()
                return
            }
        }


        binding.setLoading(true)
        applyScreenLayout()
        // Nothing is requested when source is null, and in that case the loading flag set just
        // above is not cleared here.
        source?.let {
            viewModel.getOrderSummary(orderId, it, screenFrom)
        }


        // States other than Loaded are ignored. The observer is tied to the view lifecycle, so it
        // stops when the view is destroyed.
        viewModel.summaryState.observe(viewLifecycleOwner) {
            (it as? OrderSummaryViewModel.OrderSummaryState.Loaded)?.let { state -> bindOrderSummary(state.data) }
        }


    }

    /**
     * Sets the base visibility of each toggled view for the two modes: the order-history layout or
     * the full layout. Every binding path calls this before bindOrderSummary makes its own
     * changes, so those later changes (analyticsLayout, rowThree, userName and others) override
     * the values set here.
     */
    fun applyScreenLayout() {
        if (screenFrom == (resources.getString(R.string.SCREEN_FROM_ORDER_HISTORY))) {
            binding.headerLayout.emptyMessage.visibility = View.GONE
            binding.fragmentContent.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.footerRow.visibility = View.GONE
            binding.progressLayout.visibility = View.GONE
            binding.analyticsLayout.visibility = View.GONE
            binding.userId.visibility = View.GONE
            binding.emptyMessage2.visibility = View.VISIBLE
            binding.llValues.visibility = View.VISIBLE
            binding.userName.visibility = View.VISIBLE
            binding.sharedUrl.visibility = View.VISIBLE
            binding.rowThree.visibility = View.GONE
            binding.tvCurrencyLabel3.visibility = View.GONE
        } else {
            binding.headerLayout.emptyMessage.visibility = View.VISIBLE
            binding.fragmentContent.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.footerRow.visibility = View.VISIBLE
            binding.progressLayout.visibility = View.VISIBLE
            binding.analyticsLayout.visibility = View.VISIBLE
            binding.userId.visibility = View.VISIBLE
            binding.emptyMessage2.visibility = View.GONE
            binding.llValues.visibility = View.GONE
            binding.userName.visibility = View.GONE
            binding.sharedUrl.visibility = View.GONE
            binding.rowThree.visibility = View.VISIBLE
            binding.tvCurrencyLabel3.visibility = View.VISIBLE
        }
    }

    /**
     * Fills every label from the first order detail, using the trade pair's decimal settings when
     * the pair is known. Each call also re-registers the click handlers.
     */
    fun bindOrderSummary(orderSummary: OrderSummary) {
        binding.setLoading(false)
        applyScreenLayout()
        // Precondition: orderDetail must hold at least one entry. Only the first entry is shown.
        val orderDetail = orderSummary.orderDetail[0]

        // The pair is looked up by the two currency codes joined with a hyphen; for example, "ABC"
        // and "XYZ" give "ABC-XYZ".
        val tradePair =
            TradeManager.findTradePairByName(
                orderDetail.fromCurrency + "-" + orderDetail.toCurrency
            )
        val tradeCurrencyDecimals = tradePair?.tradeCurrencyInputDecimalPlaces ?: 0
        val dnmCurrencyDecimals = tradePair?.denominationCurrencyInputDecimalPlaces ?: 0

        // When the coin is unknown, a plain circle is shown instead of loading an icon.
        if (CoinManager.getInstance().findCoin(orderDetail.fromCurrency) != null) {
            Glide.with(requireContext())
                .load(CoinManager.getInstance().findCoin(orderDetail.fromCurrency)!!.iconSelectorNormal)
                .placeholder(R.drawable.plain_circle)
                .fitCenter()
                .into(binding.ivLeft)
                .waitForLayout()

        } else {

            binding.ivLeft.setImageResource(R.drawable.plain_circle)
        }

        binding.tvTopLeftSubLabel2.text =
            orderDetail.fromCurrencyName + " - " + orderDetail.toCurrencyName
        binding.tvMiniLabel1.text = orderDetail.fromCurrency + " / " + orderDetail.toCurrency
        // The same orderDate, with "Z" appended, is formatted twice: as a date on one label and as
        // a 12-hour time with AM/PM on the other.
        binding.tvTopLeftBoldLabel1.text =
            AppUtils.formatUtcToLocal(orderDetail.orderDate + "Z", "dd MMM yy")
        binding.tvTopLeftSubLabel1.text =
            AppUtils.formatUtcToLocal(orderDetail.orderDate + "Z", "hh:mm:ss a")

        binding.tvMiniLabel2.text = orderDetail.side

        // Any side other than exactly "BUY" gets the red color and the up arrow.
        if (orderDetail.side == "BUY") {
            val color = ContextCompat.getColor(Ralrevik.getInstance(), R.color.green_base)
            binding.tvMiniLabel2.setTextColor(color)
            binding.ivRight.setImageResource(R.drawable.arrow_down)
        } else {
            val color = ContextCompat.getColor(Ralrevik.getInstance(), R.color.red_base)
            binding.tvMiniLabel2.setTextColor(color)
            binding.ivRight.setImageResource(R.drawable.arrow_up)
        }
        // A status that matches none of these branches leaves the header image unchanged.
        when (orderDetail.status) {
            OrderState.Partial.toString() -> {
                binding.ivBigHeader.setImageResource(R.drawable.order_part_filled)
            }
            OrderState.PartialCancel.toString() -> {
                binding.ivBigHeader.setImageResource(R.drawable.order_part_cancelled)

            }
            OrderState.Open.toString() -> {
                binding.ivBigHeader.setImageResource(R.drawable.order_open)

            }
            OrderState.Cancelled.toString() -> {
                binding.ivBigHeader.setImageResource(R.drawable.order_cancelled)


            }
            OrderState.Filled.toString() -> {
                binding.ivBigHeader.setImageResource(R.drawable.order_filled)


            }
            OrderState.Expired.toString() -> {
                binding.ivBigHeader.setImageResource(R.drawable.order_expired)


            }
        }

        // The orders screen shows only totalQuantity here, while other screens also fill the total
        // amount, fee and currency labels from totalQty, fees and totalAmount.
        if (screenFrom == resources.getString(R.string.SCREEN_FROM_ORDERS)) {
            binding.tvCurrentInfoValue2.text = tradePair?.let {
                NumberFormatter.formatWithPrecision(
                    orderDetail.totalQuantity,
                    tradeCurrencyDecimals
                )
            }
                ?: NumberFormatter.formatWithPrecision(
                    orderDetail.totalQuantity,
                    Utils.countDecimalPlaces(orderDetail.totalQuantity)
                )
        } else {
            // Each value below uses the same rule: with a known pair, quantities use the
            // trade-currency decimals and money values use the denomination-currency decimals;
            // without a pair, the precision comes from Utils.countDecimalPlaces on the value
            // itself.
            val formattedTotalQuantity = tradePair?.let {
                NumberFormatter.formatWithPrecision(orderDetail.totalQty, tradeCurrencyDecimals)
            } ?: NumberFormatter.formatWithPrecision(orderDetail.totalQty, Utils.countDecimalPlaces(orderDetail.totalQty))
            val formattedFee = tradePair?.let {
                NumberFormatter.formatWithPrecision(orderDetail.fees, dnmCurrencyDecimals)
            } ?: NumberFormatter.formatWithPrecision(orderDetail.fees, Utils.countDecimalPlaces(orderDetail.fees))
            val formattedTotalAmount = tradePair?.let {
                NumberFormatter.formatWithPrecision(orderDetail.totalAmount, dnmCurrencyDecimals)
            } ?: NumberFormatter.formatWithPrecision(orderDetail.totalAmount, Utils.countDecimalPlaces(orderDetail.totalAmount))
            binding.tvCurrentInfoValue2.text = formattedTotalQuantity
            binding.tvTotalAmountValue.text = formattedTotalAmount
            binding.sharedUrl.text = formattedFee
            binding.tvCurrencyLabel2.text = orderDetail.toCurrency
            binding.userName.text = orderDetail.toCurrency
            // Cancelled and expired orders are labelled "Price", and all other statuses are
            // labelled "Average price".
            binding.tvTopLeftProLabel1.text =
                if (orderDetail.status == OrderState.Cancelled.toString() ||
                    orderDetail.status == OrderState.Expired.toString()
                ) "Price" else "Average price"
        }

        val formattedPrice = tradePair?.let {
            NumberFormatter.formatWithPrecision(orderDetail.price, dnmCurrencyDecimals)
        } ?: NumberFormatter.formatWithPrecision(orderDetail.price, Utils.countDecimalPlaces(orderDetail.price))
        val formattedAmount = tradePair?.let {
            NumberFormatter.formatWithPrecision(orderDetail.amount, dnmCurrencyDecimals)
        } ?: NumberFormatter.formatWithPrecision(orderDetail.amount, Utils.countDecimalPlaces(orderDetail.amount))



        binding.tvCurrencyLabel1.text = orderDetail.fromCurrency
        binding.tvCurrentInfoValue1.text = formattedPrice
        binding.tvPriceCurrency.text = orderDetail.toCurrency
        binding.tvValueText3Value.text = formattedAmount
        binding.tvAmountCurrency.text = orderDetail.toCurrency
        // Other places check the same condition directly. This flag chooses how GST and TDS are
        // shown: as amounts with a currency label, or as percentages.
        var isTrade = screenFrom == resources.getString(R.string.SCREEN_FROM_ORDERS)

        if (!isTrade) {
            binding.tvTopLeftProLabel2.visibility = View.GONE
            binding.innerTopLeftLabel1.visibility = View.GONE
            // Outside the orders screen, GST is shown as a raw value followed by the quote
            // currency, and only when the stored preference allows it.
            if (gstAllowed) {

                binding.innerTopLeftLabel.text = orderDetail.gst.toString()
                binding.tvInnerTopLeftPrefix.text = orderDetail.toCurrency
                binding.innerTopLeftLabel.visibility = View.VISIBLE
                binding.tvInnerTopLeftPrefix.visibility = View.VISIBLE
                binding.adviceLayout.visibility = View.VISIBLE
            } else {
                binding.adviceLayout.visibility = View.GONE
            }

            // BigDecimal comparison uses compareTo, so a zero with any scale, such as 0.00, still
            // hides the TDS row.
            if (orderDetail.tds > BigDecimal.ZERO) {
                binding.innerTopRightLabel2.text = orderDetail.tds.toString()
                binding.tvInnerTopRightPrefix2.text = orderDetail.toCurrency
                binding.innerTopRightLabel2.visibility = View.VISIBLE
                binding.tvInnerTopRightPrefix2.visibility = View.VISIBLE
                binding.summaryLayout.visibility = View.VISIBLE
            } else {
                binding.summaryLayout.visibility = View.GONE
            }
        } else {
            // On the orders screen, the same GST and TDS values are shown with a percent sign.
            if (gstAllowed) {
                binding.adviceLayout.visibility = View.VISIBLE
                binding.innerTopLeftLabel1.text = "${orderDetail.gst}%"
            } else {
                binding.adviceLayout.visibility = View.GONE
            }

            if (orderDetail.tds > BigDecimal.ZERO) {
                binding.summaryLayout.visibility = View.VISIBLE
                binding.tvTopLeftProLabel2.text = "${orderDetail.tds}%"
            } else {
                binding.summaryLayout.visibility = View.GONE
            }

            // Any source other than this exact string shows maker and taker fees, split across two
            // labels.
            if (orderDetail.source != "JalteRel") {
                binding.rowThree.text =
                    "Maker: ${orderDetail.makerFees}%"
                binding.tvCurrencyLabel3.text =
                    " | Taker: ${orderDetail.takerFees}%"
            } else {
                // Quick trades only have a taker fee
                binding.tvCurrencyLabel3.text =
                    "${orderDetail.takerFees}%"
                // These hide calls undo the visibility that applyScreenLayout gave the same views.
                binding.userName.visibility = View.GONE
                binding.sharedUrl.visibility = View.GONE
                binding.rowThree.visibility = View.GONE
                binding.tvCurrencyLabel3.visibility = View.VISIBLE
            }

        }


        // The filled quantity appears on every screen. The filled amount beside it is filled only
        // for the orders screen.
        val formattedFilledQuantity = tradePair?.let {
            NumberFormatter.formatWithPrecision(orderDetail.filledQuantity, tradeCurrencyDecimals)
        } ?: NumberFormatter.formatWithPrecision(orderDetail.filledQuantity, Utils.countDecimalPlaces(orderDetail.filledQuantity))
        binding.tvProLeftLabel1.text = orderDetail.fromCurrency
        binding.tvProLeftLabel2.text = formattedFilledQuantity

        if (screenFrom == resources.getString(R.string.SCREEN_FROM_ORDERS)) {
            val formattedFilledAmount = tradePair?.let {
                NumberFormatter.formatWithPrecision(orderDetail.filledAmount, dnmCurrencyDecimals)
            } ?: NumberFormatter.formatWithPrecision(orderDetail.filledAmount, Utils.countDecimalPlaces(orderDetail.filledAmount))

            binding.tvProRightLabel1.text = orderDetail.toCurrency
            binding.tvProRightLabel2.text = formattedFilledAmount
        }

        // toInt truncates the fraction, so 99.9 becomes 99 and a nearly filled order does not show
        // as complete.
        val percentage = orderDetail.percentFilled.toInt()

        binding.progressBar.progress = percentage

        binding.valueThree.text = TradeManager.toOrderTypeLabel(orderDetail.orderType)

        binding.valueOne.text = (orderDetail.orderId).toString()
        binding.valueTwo.text = (orderDetail.source)

        // The expiry date is only set for the orders screen.
        if (screenFrom == resources.getString(R.string.SCREEN_FROM_ORDERS)) {
            binding.tvTopRightLabel1.text =
                AppUtils.formatUtcToLocal(orderDetail.expiry + "Z", "dd MMM yy")
        }

        // The trigger row is visible only for STOPLOSS orders. Any other order type hides
        // analyticsLayout, whatever applyScreenLayout set.
        if (orderDetail.orderType == "STOPLOSS") {
            binding.analyticsLayout.visibility = View.VISIBLE
            binding.stopLimitPriceCurrency.text = orderDetail.toCurrency
            // The trigger price is the number after "=" in the trigger condition
            val triggerConditionNumException =
                orderDetail.triggerCondition.substringAfter("=")
                    .trim()
            // For example, with the condition "price >= 100.50" and 4 denomination decimals, the
            // number text is "100.50" and is reformatted below as "100.5000". If there is no "=",
            // substringAfter returns the whole condition, and a non-numeric result makes the
            // BigDecimal constructor throw NumberFormatException.
            val triggerConditionNum: String = triggerConditionNumException.toString()

            // ROUND_DOWN cuts off extra digits instead of rounding, so 100.56789 at 2 decimals
            // becomes 100.56.
            val formattedTrigger = tradePair?.let {
                BigDecimal(triggerConditionNum).setScale(
                    dnmCurrencyDecimals,
                    BigDecimal.ROUND_DOWN
                )
                    .toPlainString()
            } ?: BigDecimal(triggerConditionNum).setScale(
                Utils.countDecimalPlaces(BigDecimal(triggerConditionNum)),
                BigDecimal.ROUND_DOWN
            )
                .toPlainString()

            // Every occurrence of the original number text is removed before the formatted number
            // is appended. In the example, the condition becomes "price >= 100.5000".
            val triggerCondition = orderDetail.triggerCondition.replace(
                triggerConditionNum,
                ""
            ) + formattedTrigger
            binding.stopLimitPriceValue.text = triggerCondition
        } else {
            binding.analyticsLayout.visibility = View.GONE
        }
        // This info dialog is shown for every origin and has only an OK button that closes it.
        ClickBinder.bind({
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.filled_amount_info)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }, binding.imgFilledAmountInfo)
        // Cancelling is offered only outside order history, and it is passed to the view model
        // with the order's id and source.
        if (screenFrom != resources.getString(R.string.SCREEN_FROM_ORDER_HISTORY)) {
            ClickBinder.bind({
                viewModel.cancelOrder(orderDetail.orderId, orderDetail.source)
            }, binding.txtCancel)
        }

    }

    /**
     * Builds a one-entry OrderSummary from the passed history record so the normal binding code
     * can show it without a network request. Callers must have checked that orderHistory is
     * non-null.
     */
    private fun putOrderHistoryData() {
        // The loading flag set here is cleared at the start of bindOrderSummary, which runs at the
        // end of this method.
        binding.setLoading(true)
        applyScreenLayout()
        val order = OrderSummary()
        // Unknown coins fall back to the currency code in place of the full name.
        val fromCurrencySelected = CoinManager.getInstance().findCoin(orderHistory!!.fromCurrency)
        val toCurrencySelected = CoinManager.getInstance().findCoin(orderHistory!!.toCurrency)
        // Values the history record does not supply are filled with empty text or zeros. The
        // history's totalQuantity and amount are each used for two constructor arguments.
        val orderHistoryDetail = OrderSummaryDetail(
            orderHistory!!.orderId,
            orderHistory!!.tradeDate,
            orderHistory!!.fromCurrency,
            orderHistory!!.toCurrency,
            (if (fromCurrencySelected != null) fromCurrencySelected.fullName else orderHistory!!.fromCurrency)!!,
            (if (toCurrencySelected != null) toCurrencySelected.fullName else orderHistory!!.toCurrency)!!,
            orderHistory!!.orderType,
            orderHistory!!.side,
            orderHistory!!.status,
            orderHistory!!.source,
            orderHistory!!.triggerCondition,
            "",
            orderHistory!!.filledQuantity,
            orderHistory!!.totalQuantity,
            orderHistory!!.percentFilled,
            orderHistory!!.price,
            orderHistory!!.amount,
            BigDecimal.ZERO,
            0.0,
            0.0,
            orderHistory!!.totalQuantity,
            BigDecimal.ZERO,
            BigDecimal.ZERO,
            orderHistory!!.amount
        )

        order.tradeHistory = listOf()
        // plus returns a new list with this entry appended. bindOrderSummary reads index 0, so
        // this entry is shown only if it ends up as the first element.
        order.orderDetail = order.orderDetail.plus(orderHistoryDetail)
        bindOrderSummary(order)
    }
}
