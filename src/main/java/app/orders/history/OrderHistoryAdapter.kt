/*
 * Shows paged order history rows in a RecyclerView. The diff callback treats rows with the same
 * orderId as the same item and redraws them when their data differs by equals. For each item,
 * onBindViewHolder looks up the trade pair named "from-to". It then formats quantities and prices
 * with that pair's decimal places, or with each value's own decimal count when no pair matches,
 * and sets the status icon, labels, date and click handling.
 */
package app.orders.history

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.ResultCallback
import app.databinding.OrderHistoryItemBinding2
import formatting.NumberFormatter
import geometry.AppUtils
import androidx.paging.PagingDataAdapter
import ralrevik.application.R
import ralrevik.application.data.remote.apimanager.OrderState
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.main.ui.orders.models.OrderHistory
import ralrevik.application.utils.Utils

class OrderHistoryAdapter : PagingDataAdapter<OrderHistory, OrderHistoryViewHolder>(diffCallback) {
    companion object {
        /**
         * Kept in the companion object because the constructor passes it to the PagingDataAdapter
         * superclass before any instance exists.
         */
        val diffCallback = object : DiffUtil.ItemCallback<OrderHistory>() {
            override fun areItemsTheSame(oldItem: OrderHistory, newItem: OrderHistory): Boolean =
                oldItem.orderId == newItem.orderId

            override fun areContentsTheSame(oldItem: OrderHistory, newItem: OrderHistory): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Tapping a row does nothing while this is null.
     */
    var clickListener: ResultCallback<OrderHistory>? = null

    override fun onBindViewHolder(holder: OrderHistoryViewHolder, position: Int) {
        // Paging returns null for placeholder positions, so the row is left unbound.
        val orderHistory = getItem(position) ?: return
        holder.binding.run {

            // Odd rows are white, even rows use the alternate row colour
            if (position.rem(2) == 1) {
                holder.itemView.setBackgroundColor(Color.WHITE)
            } else {
                holder.itemView.setBackgroundColor(
                    root.context.resources
                        .getColor(
                            R.color.products_table_alt2_row_color,
                            null
                        )
                )
            }
            this.orderHistory = orderHistory
            priceText = orderHistory.side

            // These zero defaults are read only after a trade pair is found and they are
            // overwritten; the fallback branches never use them.
            var decimalPlaces = 0
            var denominationCurrencyInputDecimalPlaces =0

            val filledQuantity = orderHistory.filledQuantity
            val totalQuantity = orderHistory.totalQuantity
            val amountQuantity = orderHistory.amount

            val filledQuantityString : String
            val totalQuantityString : String
            val amountQuantityString : String

            // For example, fromCurrency "BTC" and toCurrency "USD" give the lookup name "BTC-USD".
            val tradePair = TradeManager.findTradePairByName(
                "${orderHistory.fromCurrency}-${orderHistory.toCurrency}"
            )

            if (tradePair != null) {
                // Filled and total quantities use the trade currency's places, while the amount
                // and the prices use the denomination currency's places.
                decimalPlaces = tradePair.tradeCurrencyInputDecimalPlaces
                denominationCurrencyInputDecimalPlaces =
                    tradePair.denominationCurrencyInputDecimalPlaces

                filledQuantityString = NumberFormatter.autoFormat(filledQuantity,decimalPlaces)
                totalQuantityString = NumberFormatter.autoFormat(totalQuantity,decimalPlaces)
                amountQuantityString = NumberFormatter.autoFormat(amountQuantity,denominationCurrencyInputDecimalPlaces)

            } else {
                // No known trade pair: derive the decimal places from each value itself
                filledQuantityString = NumberFormatter.autoFormat(filledQuantity, Utils.countDecimalPlaces(filledQuantity))
                totalQuantityString = NumberFormatter.autoFormat(totalQuantity, Utils.countDecimalPlaces(totalQuantity))
                amountQuantityString = NumberFormatter.autoFormat(amountQuantity, Utils.countDecimalPlaces(amountQuantity))
            }

            val orderType = TradeManager.toOrderTypeLabel(orderHistory.orderType);
            badgeView.setText(orderType)

            // Appending "Z" marks tradeDate as UTC before it is converted to local time, first as
            // a date and then as a time of day.
            dateText = AppUtils.formatUtcToLocal(
                orderHistory.tradeDate + "Z",
                "dd MMM yy"
            )
            label = AppUtils.formatUtcToLocal(orderHistory.tradeDate + "Z", "HH:mm:ss")
            // The same integer percent drives both the quantity variable and the status text, so
            // 50 becomes "50%".
            quantity = orderHistory.percentFilled.toInt()
            statusText = orderHistory.percentFilled.toInt().toString() + "%"
            // Status strings are compared with the OrderState names. A status matching none of
            // these leaves whatever icon this recycled view last showed.
            if(orderHistory.status == OrderState.Partial.toString()){
                iconView.setImageResource(R.drawable.ic_order_filled_open)
            }else if(orderHistory.status == OrderState.Open.toString()){
                iconView.setImageResource(R.drawable.ic_action_orders_open)
            }else if(orderHistory.status == OrderState.Filled.toString()){
                iconView.setImageResource(R.drawable.ic_action_filled_status)
            }else if(orderHistory.status == OrderState.Cancelled.toString()){
                iconView.setImageResource(R.drawable.ic_action_orders_cancelled)
            }else if(orderHistory.status == OrderState.Expired.toString()){
                iconView.setImageResource(R.drawable.ic_action_orders_expires)
            }
            // The listener is read once at bind time, so a clickListener assigned later only
            // reaches rows bound after that.
            val listener = clickListener
            holder.itemView.setOnClickListener {
                listener?.onResult(orderHistory)
            }
            // Cancelled and expired orders show the order price, all others the average price
            if(orderHistory.status== OrderState.Cancelled.toString()||orderHistory.status==OrderState.Expired.toString()) {
                dateView.setText("Price")
                feeText.setText(if(tradePair!=null) NumberFormatter.autoFormat(orderHistory.price,denominationCurrencyInputDecimalPlaces) else NumberFormatter.autoFormat(orderHistory.price, Utils.countDecimalPlaces(orderHistory.price)))
            }
            else {
                dateView.setText("Average price")
                feeText.setText(if(tradePair!=null) NumberFormatter.autoFormat(orderHistory.avgPrice,denominationCurrencyInputDecimalPlaces) else NumberFormatter.autoFormat(orderHistory.avgPrice, Utils.countDecimalPlaces(orderHistory.avgPrice)))
            }

            // Shows progress as filled over total, for example "0.5 / 2".
            totalText.setText("$filledQuantityString / $totalQuantityString")
            amountText.setText(amountQuantityString)
            // Applies the data-binding variable changes now rather than on the next frame, so the
            // row is complete before RecyclerView measures it.
            holder.binding.executePendingBindings()
        }
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = OrderHistoryViewHolder(
        OrderHistoryItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
