/*
 * Shows trade history rows in a RecyclerView, diffing items by tradeId. Binding looks up the trade
 * pair in TradeManager to choose decimal places for the price, quantity, amounts and fees. When
 * the pair is unknown, each value falls back to its own decimal count. It also converts the UTC
 * trade date to local date and time strings, alternates row colours and wires the side icon to the
 * shared clickListener. GST and TDS rows are shown depending on a preference and on the TDS value.
 */
package app.ui.summary

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ListviewItemTradeHistoryBinding
import app.dispatch3.TaggedDispatcher
import formatting.NumberFormatter
import app.prefs.PreferenceStore
import app.ui.common2.ClickBinder
import geometry.AppUtils
import java.math.BigDecimal
import ralrevik.application.R
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.main.ui.orders.models.OrderSummaryTradeHistory
import ralrevik.application.utils.Utils

class TradeHistoryAdapter :
    ListAdapter<OrderSummaryTradeHistory, TradeHistoryViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OrderSummaryTradeHistory>() {

            // Items match by tradeId alone, so a changed trade keeps its row and is only rebound.
            override fun areItemsTheSame(
                oldItem: OrderSummaryTradeHistory,
                newItem: OrderSummaryTradeHistory,
            ): Boolean {
                return oldItem.tradeId == newItem.tradeId
            }

            // Contents compare with equals; any differing field causes that row to be rebound.
            override fun areContentsTheSame(
                oldItem: OrderSummaryTradeHistory,
                newItem: OrderSummaryTradeHistory,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Optional dispatcher handed to each row's side icon click callback; may be null.
     */
    var clickListener: TaggedDispatcher? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TradeHistoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ListviewItemTradeHistoryBinding.inflate(
            layoutInflater, parent,
            false
        )
        return TradeHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TradeHistoryViewHolder, position: Int) {
        val item = getItem(position)

        if (item != null) {
            // Copied once so the whole bind uses one value; setting the field later does not reach
            // rows already bound.
            val clickListener = this.clickListener

            // Odd positions are white and even ones greyish_white, so positions 0 and 2 are grey
            // and 1 is white. Both branches set a colour, so a recycled view never keeps its old
            // one.
            if (position % 2 == 1) {
                holder.itemView.setBackgroundColor(Color.WHITE)
            } else {
                holder.itemView.setBackgroundColor(
                    ResourcesCompat.getColor(
                        holder.binding.root.context.resources,
                        R.color.greyish_white, null
                    )
                )
            }
            val binding = holder.binding
            binding.trade = item
            val fromCurrency = item.fromCurrency
            val toCurrency = item.toCurrency
            // The pair name is built as from-to: fromCurrency ABC and toCurrency XYZ give ABC-XYZ.
            // It must match TradeManager's naming for the lookup to succeed.
            val tradePair = fromCurrency + "-" + toCurrency
            val filledPrice: String
            val filledQuantity: String
            val filledAmount: String
            val totalFees: String
            val totalAmount: String
            // Stays 0 when the pair is not found, and GST and TDS below are then formatted with 0
            // places.
            var denominationCurrencyInputDecimalPlaces = 0
            val instance = TradeManager.getInstance()
            val tradePairBean = TradeManager.findTradePairByName(tradePair)
            // For a known pair, quantity uses the trade currency's decimal places, while price,
            // amounts and fees use the denomination currency's.
            if (tradePairBean != null) {
                val tradeCurrencyInputDecimalPlaces =
                    tradePairBean.tradeCurrencyInputDecimalPlaces
                denominationCurrencyInputDecimalPlaces =
                    tradePairBean.denominationCurrencyInputDecimalPlaces
                filledPrice =
                    NumberFormatter.format(
                        item.executedPrice,
                        denominationCurrencyInputDecimalPlaces
                    )
                filledQuantity =
                    NumberFormatter.format(item.filledQuantity, tradeCurrencyInputDecimalPlaces)
                filledAmount = NumberFormatter.format(
                    item.filledAmount,
                    denominationCurrencyInputDecimalPlaces
                )
                totalFees =
                    NumberFormatter.format(item.totalFees, denominationCurrencyInputDecimalPlaces)
                totalAmount =
                    NumberFormatter.format(item.totalAmount, denominationCurrencyInputDecimalPlaces)
            } else {
                // For an unknown pair, each value keeps as many decimals as it already has, and
                // fees are left blank.
                filledPrice = NumberFormatter.format(
                    item.executedPrice,
                    Utils.countDecimalPlaces(item.executedPrice)
                )
                filledQuantity = NumberFormatter.format(
                    item.filledQuantity,
                    Utils.countDecimalPlaces(item.filledQuantity)
                )
                filledAmount =
                    NumberFormatter.format(
                        item.filledAmount,
                        Utils.countDecimalPlaces(item.filledAmount)
                    )
                totalAmount =
                    NumberFormatter.format(
                        item.totalAmount,
                        Utils.countDecimalPlaces(item.totalAmount)
                    )
                totalFees = ""
            }

            // Appending Z marks tradeDate as UTC before it is converted to local time; the date
            // goes into orderId and the time into amount.
            binding.orderId =
                AppUtils.formatUtcToLocal(item.tradeDate + "Z", "dd MMM yy")
            binding.amount =
                AppUtils.formatUtcToLocal(item.tradeDate + "Z", "HH:mm:ss")
            val sideIconView = binding.imgTotalFees

            // JalteRel rows hide the side icon. The click handler is still bound to it.
            if (item.source == "JalteRel") {
                sideIconView.visibility = View.GONE
            } else {
                sideIconView.visibility = View.VISIBLE
            }
            // Each bind creates a new callback carrying this row's item and the listener copied
            // above.
            ClickBinder.bind(app.ui.callbacks.CoinSheetRestart(16, clickListener, item), sideIconView)
            // Values map onto labels as follows: price to orderIdLabel, quantity to typeLabel,
            // filled amount to feeLabel, fees to hintLabel and total to priceLabel.
            binding.orderIdLabel.text = filledPrice
            binding.typeLabel.text = filledQuantity
            binding.feeLabel.text = filledAmount
            binding.hintLabel.text = totalFees
            binding.priceLabel.text = totalAmount
            // The GST preference is read on every bind, so a change shows the next time a row
            // binds.
            val isGstAllow: Boolean = PreferenceStore.getBoolean("PREF_IS_GST_ALLOW")
            if (isGstAllow) {
                binding.avgPriceLabel.text =
                    NumberFormatter.format(item.gst, denominationCurrencyInputDecimalPlaces)
                binding.gstLayout.visibility = View.VISIBLE
            } else {
                binding.gstLayout.visibility = View.GONE
            }
            // compareTo ignores scale, so 0.00 counts as zero; a TDS of zero or below hides its
            // row.
            if (item.tds.compareTo(BigDecimal.ZERO) > 0) {
                binding.sizeLabel.text =
                    NumberFormatter.format(item.tds, denominationCurrencyInputDecimalPlaces)
                binding.detailsLayout.visibility = View.VISIBLE
            } else {
                binding.detailsLayout.visibility = View.GONE
            }
            // Applies the new binding variables at once, so a recycled row doesn't show the
            // previous item's values until the next frame.
            binding.executePendingBindings()
        }
    }
}
