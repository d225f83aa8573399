/*
 * Shows a confirmation dialog for cancelling one open order, filling its labels from that order
 * and the currently selected trade pair. onCreate sets up the window, loads the trade pair from
 * TradeManager, then calls initView, which binds the one shared click listener to both buttons and
 * writes quantity, amount, price and date into the layout. Callers must assign clickListener
 * before the dialog is first shown, because it is wired only inside initView. Every failure in
 * setup is caught and logged, not rethrown.
 */
package app.ui.fees

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import formatting.NumberFormatter
import java.math.BigDecimal
import logging.ErrorLogger
import text.StringUtils
import ralrevik.application.R
import ralrevik.application.data.remote.apimanager.OrderType
import ralrevik.application.data.remote.apimanager.TradeSideLabel
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.exchange.models.MyOrder
import ralrevik.application.ui.exchange.models.TradePair
import ralrevik.application.utils.DateUtils

class CancelOrderDialog(mContext: FragmentActivity, myOrder: MyOrder) : Dialog(mContext) {
    /**
     * The activity passed in, kept as a plain Context so initView can read strings and colours
     * from its resources.
     */
    val mContext: Context = mContext
    val order: MyOrder
    val logTag: String

    /**
     * The same listener goes on both the negative and positive buttons, so it has to tell them
     * apart by view id; a value set after onCreate has no effect unless initView is called again.
     */
    var clickListener: View.OnClickListener? = null
    var amountView: TextView? = null
    var dateView: TextView? = null
    var openQtyView: TextView? = null
    var priceView: TextView? = null
    /**
     * Set in onCreate just before initView runs; when it is null, the labels get a null format
     * argument and both decimal-place lookups fall back to 0.
     */
    var tradePair: TradePair? = null

    init {
        logTag = "CancelAlertDialog"
        order = myOrder
    }

    // initilize view
    fun initView() {
        // An exception here stops filling the remaining views and is only logged, so the dialog
        // can appear partly filled.
        try {
            val tvReason = findViewById<TextView>(R.id.tv_reason)
            val btCancel = findViewById<LinearLayout>(R.id.ll_negative)
            if (clickListener != null && btCancel != null) {
                btCancel.setOnClickListener(clickListener)
            }
            val btYes = findViewById<LinearLayout>(R.id.ll_positive)
            if (clickListener != null && btYes != null) {
                btYes.setOnClickListener(clickListener)
            }
            val tvPrice = findViewById<TextView>(R.id.tv_price)
            val tvInPrice = findViewById<TextView>(R.id.tv_in_price)
            val tvOnPrice = findViewById<TextView>(R.id.tv_on_price)
            if (tvPrice != null) {
                tvPrice.text = mContext.getResources().getString(
                    R.string.label_pair_price,
                    tradePair?.tradeVolumeCurrencyDisplay
                )
            }
            if (tvInPrice != null) {
                tvInPrice.text = mContext.getResources().getString(
                    R.string.label_in_texts,
                    tradePair?.tradeDenominationCurrencyDisplay
                )
            }
            if (tvOnPrice != null) {
                tvOnPrice.text = mContext.getResources().getString(
                    R.string.label_on,
                    tradePair?.tradeDenominationCurrencyDisplay
                )
            }
            // The field names do not match the view ids: openQtyView uses tv_pair_price, priceView
            // uses tv_in_prices, amountView uses tv_total_price and dateView uses tv_price_on.
            openQtyView = findViewById(R.id.tv_pair_price)
            priceView = findViewById(R.id.tv_in_prices)
            amountView = findViewById(R.id.tv_total_price)
            dateView = findViewById(R.id.tv_price_on)
            if (openQtyView != null) {
                openQtyView!!.text = StringUtils.withColor(
                    order.openQty,
                    mContext.getResources().getColor(R.color.white_50)
                )
            }
            // True when the order type equals the Bid label, ignoring case; only the market branch
            // below uses it.
            val isBuy: Boolean = order.getOrderType().equals(TradeSideLabel.Bid.toString(), true)
            // For market orders the amount starts as "--" and is replaced only for a buy with a
            // non-null market amount, formatted to 2 decimals, so a market sell always shows "--".
            if (order.getTradeType().equals(OrderType.Market.toString(), true)) {
                if (amountView != null) {
                    amountView!!.text = "--"
                }
                val marketAmount: BigDecimal? = order.getMarketOrderAmount()
                if (isBuy && marketAmount != null) {
                    val amountToDisplay: String = NumberFormatter.formatAmount(marketAmount.toPlainString(), 2, true)
                    if (amountView != null) {
                        amountView!!.text = amountToDisplay
                    }
                }
            } else {
                // Limit-style orders show their amount with the pair's input decimal places, or
                // "--" when there is no amount.
                val amount: BigDecimal? = order.getAmount()
                if (amount != null) {
                    val amountString: String = NumberFormatter.formatAmount(
                        amount.toPlainString(),
                        tradePair?.getDenominationCurrencyInputDecimalPlaces() ?: 0, true
                    )
                    if (amountView != null) {
                        amountView!!.text = amountString
                    }
                } else {
                    if (amountView != null) {
                        amountView!!.text = "--"
                    }
                }
            }
            // The price uses the display decimal places, while the non-market amount above uses
            // the input decimal places.
            val priceString: String = NumberFormatter.formatAmount(
                order.getPrice().toPlainString(),
                tradePair?.getDenominationCurrencyDisplayDecimalPlaces() ?: 0, true
            )
            if (priceView != null) {
                priceView!!.text = priceString
            }
            val date: Long = order.getCreatedDate()
            val orderDate: String = DateUtils.formatDate(date, true)
            if (dateView != null) {
                dateView!!.text = orderDate
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e, logTag, "initView")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // This must come before setContentView, because Android rejects window feature
            // requests once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.cancel_open_order_layout)
            val window: Window? = getWindow()
            if (window != null) {
                // Makes the dialog span the full screen width while its height follows the layout.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val windowBck: Window? = getWindow()
            if (windowBck != null) {
                windowBck.setBackgroundDrawable(ColorDrawable(0xFFFFFF))
            }
            // Touches outside the dialog do not cancel it, so it closes through the buttons'
            // listener or the back key.
            setCanceledOnTouchOutside(false)
            // The pair has to be loaded before initView, which reads its currency labels and
            // decimal places.
            tradePair = TradeManager.getInstance().getCurrentTradePair()
            initView()
        } catch (e: Exception) {
            ErrorLogger.logException(e, logTag, "OnCreate")
        }
    }
}
