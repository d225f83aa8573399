/*
 * Binds executed trades into rows that show amount, fill price, total, side and age, using the
 * current trade pair's decimal places. The side label and colors follow isPriceDown. The last row
 * in the list gets a short background color fade. The list is taken once, at construction.
 */
package app.exchange.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicklisteners.AnimatorUpdateHandler
import app.android.client.R
import formatting.NumberFormatter
import text.StringUtils
import java.math.BigDecimal
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.exchange.models.TradeHistory
import ralrevik.application.utils.DateUtils

class TradeHistoryAdapter(
    mContext: FragmentActivity,
    historyArrayList: ArrayList<TradeHistory>
) : RecyclerView.Adapter<TradeHistoryAdapter.TradeHistoryViewHolder>() {
    val context: Context = mContext
    val inflater: LayoutInflater = LayoutInflater.from(mContext)
    val historyList: List<TradeHistory>? = historyArrayList

    override fun getItemCount(): Int {
        // historyList is only ever assigned the non-null constructor argument, so the !! cannot
        // fail here.
        return historyList!!.size
    }

    override fun onBindViewHolder(holder: TradeHistoryViewHolder, i: Int) {
        val currentHistory = historyList?.get(i)
        // Each row carries the trade id as a tag on itemView and its index as a tag on amountView.
        holder.itemView.tag = currentHistory?.trans_id
        val marketPair = TradeManager.getInstance().currentTradePair
        //Checking the marketPair is null or not
        if (marketPair != null) {
            var amount: BigDecimal? = null
            var amount_1: BigDecimal? = null
            // When the volume currency has 0 decimal places, both amounts stay null and are passed
            // on as null. Here amount is the unrounded value used for the total and amount_1 is
            // the display-rounded value shown, the reverse of TradeBookAdapter's naming.
            if (marketPair.getVolumeCurrencyDecimalPlaces() != 0) {
                amount = NumberFormatter.formatAmount(currentHistory?.fill_qty,
                        marketPair.getVolumeCurrencyDecimalPlaces(), -1)
                amount_1 = NumberFormatter.formatAmount(currentHistory?.fill_qty,
                        marketPair.getVolumeCurrencyDecimalPlaces(), marketPair.getTradeCurrencyDisplayDecimalPlaces())
            }

            holder.amountView.text = StringUtils.withColor(amount_1, context.resources.getColor(R.color.colorPrimaryText))
            holder.amountView.tag = i
            // Fill price times the unrounded amount is rounded half up to the denomination display
            // places, then trailing zeros are dropped. For example, 0.5 times 2.345 with 2 places
            // is 1.1725, giving 1.17, and 0.5 times 2 gives 1.00, giving 1. toPlainString prints a
            // stripped value such as 1E+2 as "100". Any null along the way leaves total null.
            val total = amount?.let { currentHistory?.fill_price?.multiply(it) }?.setScale(marketPair.getDenominationCurrencyDisplayDecimalPlaces(), BigDecimal.ROUND_HALF_UP)?.stripTrailingZeros()
            val formattedTotal = NumberFormatter.formatPrice(total?.toPlainString(), marketPair.getDenominationCurrencyDisplayDecimalPlaces(), true)

            holder.fillPriceView.text = NumberFormatter.formatPrice(currentHistory?.fill_price?.toPlainString(), marketPair.getDenominationCurrencyDisplayDecimalPlaces(), true)

            holder.totalView.text = formattedTotal
            // A missing date is passed as 0.
            holder.timeView.text = DateUtils.getTimeAgo(currentHistory?.lastModifiedDate ?: 0L, true)
        }

        // A null entry, or one whose isPriceDown is false, is shown as a buy.
        if (currentHistory != null && currentHistory.isPriceDown) {
            holder.fillPriceView.setTextColor(ContextCompat.getColor(context, R.color.sellTradeColor))
            holder.sideView.text = context.getString(R.string.sell)
            holder.sideView.setTextColor(ContextCompat.getColor(context, R.color.sellTradeColor))
        } else {
            holder.fillPriceView.setTextColor(ContextCompat.getColor(context, R.color.buyTradeColor))
            holder.sideView.text = context.getString(R.string.buy)
            holder.sideView.setTextColor(ContextCompat.getColor(context, R.color.buyTradeColor))
        }

        // For the last row, the background animates from the light sell or buy color to
        // backgroundColorForwarded over 500 ms. ArgbEvaluator blends the two colors on each frame,
        // and an AnimatorUpdateHandler built with itemView and 1 receives the updates.
        if (i == (historyList?.size ?: 0) - 1) {
            val drawableColor: Int
            if (currentHistory != null && currentHistory.isPriceDown) {
                drawableColor = ContextCompat.getColor(context, R.color.sellColorLight10)
            } else {
                drawableColor = ContextCompat.getColor(context, R.color.buyColorLight10)
            }

            val colorFrom = drawableColor
            val colorTo = ContextCompat.getColor(context, R.color.backgroundColorForwarded)
            val colorAnimation = ValueAnimator()
            colorAnimation.setIntValues(colorFrom, colorTo)
            colorAnimation.setEvaluator(ArgbEvaluator())
            colorAnimation.addUpdateListener(AnimatorUpdateHandler(
                    holder.itemView, 1))
            colorAnimation.duration = 500
            colorAnimation.start()
        } else {
            // Other rows clear any view Animation set on itemView.
            holder.itemView.animation = null
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): TradeHistoryViewHolder {
        //listview_item_trade_history
        val view = inflater.inflate(app.android.client.R.layout.listview_item_trade_history, viewGroup, false)
        return TradeHistoryViewHolder(view)

    }

    inner class TradeHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val amountView: TextView
        val fillPriceView: TextView
        val timeView: TextView
        val totalView: TextView
        val sideView: TextView

        init {
            // requireViewById throws IllegalArgumentException if an id is missing from the row
            // layout.
            amountView = itemView.requireViewById<TextView>(app.android.client.R.id.textview_trade_list_row_amount1)
            fillPriceView = itemView.requireViewById<TextView>(app.android.client.R.id.textview_trade_list_row_price1)
            timeView = itemView.requireViewById<TextView>(app.android.client.R.id.textview_trade_list_row_time)
            sideView = itemView.requireViewById<TextView>(app.android.client.R.id.textview_trade_list_row_side)
            totalView = itemView.requireViewById<TextView>(app.android.client.R.id.textview_trade_list_row_trade_total_price)
        }
    }

}
