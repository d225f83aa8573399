/*
 * Binds trade book entries for one side, buys or sells, into depth-book rows that show amount,
 * price and total, plus a bar sized against TradeManager's maxAmount. Formatting uses the current
 * trade pair's decimal settings, read again on each bind. Each row gets a TradeBookClickListener
 * holding this adapter and the row index, and on click it reads tradeBooks, isBuy and listener
 * back from the adapter. An exception during binding is logged, and the row keeps whatever its
 * recycled views showed before.
 */
package app.exchange.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.android.client.R
import formatting.NumberFormatter
import logging.Logger2
import text.StringUtils
import java.math.BigDecimal
import java.util.ArrayList
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.exchange.models.TradeBook

/**
 *
 * This class displays the buy orders or the sell orders of the trade book.
 */
class TradeBookAdapter(
    mContext: FragmentActivity,
    var tradeBooks: ArrayList<TradeBook>,
    val isBuy: Boolean,
    val listener: OnTradeBookClickListener?
) : RecyclerView.Adapter<TradeBookAdapter.TradeBookViewHolder>() {
    val context: Context = mContext
    val TAG = TradeBookAdapter::class.java.simpleName

    /**
     * Contains listener which enables touch on item
     */
    interface OnTradeBookClickListener {

    }

    /**
     * Class to hold view of each trade book entry
     */
    inner class TradeBookViewHolder(val v: View, isBuy: Boolean) : RecyclerView.ViewHolder(v) {
        /**
         * Each lookup uses !!, so a layout missing any of these ids fails when the holder is
         * created.
         */
        val amountView: TextView = v.findViewById(R.id.depth_book_amount)!!

        val totalView: TextView = v.findViewById(R.id.depth_book_total)!!

        val priceView: TextView = v.findViewById(R.id.depth_book_price)!!

        val depthbar: ProgressBar = v.findViewById(R.id.depthbar)!!

        /**
         * The bar's drawable is chosen once per holder, from the isBuy value that
         * onCreateViewHolder passes in from the adapter.
         */
        init {
            when {
                isBuy -> depthbar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.depthbar_light_green)
                else -> depthbar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.depthbar_light_red)
            }
        }
    }

    override fun getItemCount(): Int {
        return tradeBooks.size
    }

    override fun onBindViewHolder(holder: TradeBookViewHolder, i: Int){
        try {
            val marketPair = TradeManager.getInstance().currentTradePair
            val amount = NumberFormatter.formatAmount(tradeBooks[i].amount,
                    marketPair.getVolumeCurrencyDecimalPlaces(), marketPair.getTradeCurrencyDisplayDecimalPlaces())
            // Amount without display rounding, used for the total
            val amount_1 = NumberFormatter.formatAmount(tradeBooks[i].amount,
                    marketPair.getVolumeCurrencyDecimalPlaces(), -1)
            val amountView = holder.amountView
            val price = holder.priceView
            try {
                amountView.text = StringUtils.withColor(amount, context.resources.getColor(R.color.colorPrimaryText))
                // The unrounded amount times the price is rounded half up to the denomination's
                // display places. For example, price 1.25, amount 3 and 1 place give 3.75, shown
                // as 3.8.
                val total = NumberFormatter.formatPrice(tradeBooks[i].price.multiply(amount_1)
                        .setScale(marketPair.getDenominationCurrencyDisplayDecimalPlaces(), BigDecimal.ROUND_HALF_UP)
                        .toPlainString(), marketPair.getDenominationCurrencyDisplayDecimalPlaces(), true)
                holder.totalView.text = total
                price.text = NumberFormatter.formatPrice(tradeBooks[i].price.toPlainString(), marketPair.getDenominationCurrencyDisplayDecimalPlaces(), true)
                when {
                    isBuy -> price.setTextColor(context.resources.getColor(R.color.buyTradeColor))
                    else -> price.setTextColor(context.resources.getColor(R.color.sellTradeColor))
                }
                val quantity = java.lang.Long.valueOf(tradeBooks[i].amount.toLong())
                val cumulativeQuantity = java.lang.Long.valueOf(TradeManager.getInstance().maxAmount)
                // The amount's fractional part is dropped, then the amount is taken as a
                // percentage of maxAmount, capped at 100: 25 of 100 gives 25, and 0.9 gives 0.
                // With maxAmount 0, a positive quantity hits the cap, and a zero quantity yields
                // NaN, which toInt turns into 0.
                val width = if (quantity > cumulativeQuantity) 100 else ((quantity.toDouble() / cumulativeQuantity) * 100).toInt()
                val depthbar = holder.depthbar
                depthbar.progress = width

                // The listener keeps the index i from this bind.
                holder.v.setOnClickListener(TradeBookClickListener(this, i))
            }catch (e: Exception){Logger2.logError(e, TAG, "onBindViewHolder")}
        }catch (e: Exception){Logger2.logError(e, TAG, "onBindViewHolder")}
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): TradeBookViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.listview_item_depth_book, viewGroup, false)
        return TradeBookViewHolder(itemView, isBuy)
    }



}
