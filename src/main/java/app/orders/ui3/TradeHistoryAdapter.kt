/*
 * Binds paged trade-history items into OrderHistoryBinding rows held by TradeHistoryViewHolder.
 * Each bind looks up the trade pair from the item's currencies; when one is found, it formats
 * values with that pair's decimal places, and otherwise with each value's own count of places.
 * Rows alternate background colours, show GST only when a stored preference allows it, and show
 * TDS only when it is positive. Taps on the fee icon pass the row's trade to clickListener.
 */
package app.orders.ui3

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.R
import app.databinding.OrderHistoryBinding
import app.prefs.PreferenceStore
import app.ui.adapter.ResultCallback
import app.util.formatDecimal
import geometry.AppUtils
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.main.ui.orders.models.OrdersTradeHistory
import ralrevik.application.utils.Utils
import java.math.BigDecimal

class TradeHistoryAdapter :
    PagingDataAdapter<OrdersTradeHistory, TradeHistoryViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows are matched by tradeId and redrawn only when equals reports a difference between
         * the old and new item.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OrdersTradeHistory>() {
            override fun areItemsTheSame(
                oldItem: OrdersTradeHistory,
                newItem: OrdersTradeHistory
            ): Boolean =
                oldItem.tradeId == newItem.tradeId

            override fun areContentsTheSame(
                oldItem: OrdersTradeHistory,
                newItem: OrdersTradeHistory
            ): Boolean =
                oldItem == newItem
        }
    }

    var clickListener: ResultCallback<OrdersTradeHistory>? = null

    // Override the Adapter methods (onCreateViewHolder, onBindViewHolder, etc.)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TradeHistoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = OrderHistoryBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return TradeHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TradeHistoryViewHolder, position: Int) {
        // getItem gives null for a placeholder that is not yet loaded; such rows are skipped and
        // keep whatever the recycled view last showed.
        val order = getItem(position)
        order?.let {
            // Captured per bind, so the fee icon's lambda calls the listener that was set when
            // this row was bound; rows bound while it was null ignore taps until they are bound
            // again.
            val clickListener = clickListener
            // Bind data to the binding object
            val bgColor = if (position % 2 == 1) {
                // Odd positions are white and even ones take the resource colour; for example,
                // position 0 is tinted and position 1 is white.
                Color.WHITE
            } else {
                ResourcesCompat.getColor(holder.binding.root.context.resources, R.color.order_history_even_color, null)
            }
            with(holder.binding) {
                holder.itemView.setBackgroundColor(bgColor)
                tradeHistory = order
                orderSide = order.side
                val tradePair = order.fromCurrency + "-" + order.toCurrency
                // For from-currency A and to-currency B the lookup key is "A-B"; when no pair is
                // found, the else branch below formats each value by its own precision.
                val pair = TradeManager.findTradePairByName(tradePair)
                var amountPrecision = 0
                var pricePrecision = 0
                val price: String
                val quantity: String
                val fee: String
                val total: String

                if (pair != null) {
                    // Quantity uses the trade currency's places, while price, fee, total, GST and
                    // TDS all use the denomination currency's places.
                    amountPrecision = pair.tradeCurrencyInputDecimalPlaces
                    pricePrecision = pair.denominationCurrencyInputDecimalPlaces

                    price = order.executedPrice.formatDecimal(pricePrecision)
                    quantity = order.filledQuantity.formatDecimal(amountPrecision)
                    fee = order.totalFees.formatDecimal(pricePrecision)
                    total = order.totalAmount.formatDecimal(pricePrecision)

                } else {
                    // Without a pair, each value is formatted using Utils.countDecimalPlaces of
                    // that same value as its precision.
                    price = order.executedPrice.formatDecimal(Utils.countDecimalPlaces(order.executedPrice))
                    quantity = order.filledQuantity.formatDecimal(Utils.countDecimalPlaces(order.filledQuantity))
                    fee = order.totalFees.formatDecimal(Utils.countDecimalPlaces(order.totalFees))
                    total =
                        order.totalAmount.formatDecimal(Utils.countDecimalPlaces(order.totalAmount))
                }

                // The fee icon is hidden for JalteRel trades and for a fee equal to
                // BigDecimal.ZERO.
                if (order.totalFees == BigDecimal.ZERO || order.source == "JalteRel") {
                    iconLeft.visibility = View.GONE
                } else {
                    iconLeft.visibility = View.VISIBLE
                }

                // Appending Z marks tradeDate as UTC before it is converted to local time;
                // orderPair receives the date and orderTime the time of day.
                orderPair = AppUtils.formatUtcToLocal(order.tradeDate + "Z", "dd MMM yy")
                orderTime = AppUtils.formatUtcToLocal(order.tradeDate + "Z", "HH:mm:ss")
                iconLeft.setOnClickListener { clickListener?.onResult(order) }

                // handling of GST and TDS details
                if (PreferenceStore.getBoolean("PREF_IS_GST_ALLOW")) {
                    layoutRoot.visibility = View.VISIBLE
                    val gst = pair?.let {
                        order.gst.formatDecimal(pricePrecision)
                    } ?: run { order.gst.formatDecimal(Utils.countDecimalPlaces(order.gst)) }
                    labelSide.text = gst
                } else {
                    layoutRoot.visibility = View.GONE
                }

                // compareTo ignores scale, so a TDS of 0.00 also hides the details row.
                if (order.tds > BigDecimal.ZERO) {
                    layoutDetails.visibility = View.VISIBLE
                    val tdsFee = pair?.let {
                        order.tds.formatDecimal(pricePrecision)
                    } ?: run { order.tds.formatDecimal(Utils.countDecimalPlaces(order.tds)) }
                    labelAverage.text = tdsFee
                } else {
                    layoutDetails.visibility = View.GONE
                }

                labelDate.text = price
                labelTime.text = quantity
                valuePrice.text = fee
                labelType.text = total

                // Applies the variables set above at once rather than on the next frame, so a
                // recycled row does not briefly show the previous trade.
                executePendingBindings() // Important for data binding updates
            }
        }
    }
}
