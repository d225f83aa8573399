/*
 * Binds paged open orders into open_order_item rows. The diff callback lets PagingDataAdapter
 * match rows by orderId and rebind only changed orders. Each bind formats price, quantities and
 * amount with the trade pair's decimal places when TradeManager knows the pair, or with each
 * value's own precision otherwise. Row clicks are routed to clickListener through
 * ActionClickListener2.
 */
package app.orders.ui2

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OpenOrderItemBinding
import app.ui.adapter.ResultCallback
import co.belrabex.hyperkyc.ui.ActionClickListener2
import formatting.NumberFormatter
import geometry.AppUtils
import androidx.paging.PagingDataAdapter
import ralrevik.application.R
import ralrevik.application.data.remote.apimanager.OrderState
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.main.ui.orders.models.OpenOrders
import ralrevik.application.utils.Utils

class OpenOrdersAdapter : PagingDataAdapter<OpenOrders, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Read at bind time and handed to that row's click handler, so rows bound earlier keep the
     * listener value they were given.
     */
    @JvmField
    var clickListener: ResultCallback<OpenOrders>? = null

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OpenOrders>() {
            override fun areItemsTheSame(oldItem: OpenOrders, newItem: OpenOrders): Boolean {
                return oldItem.orderId == newItem.orderId
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: OpenOrders, newItem: OpenOrders): Boolean {
                // Content equality uses OpenOrders.equals, so a changed field rebinds only that
                // row.
                return oldItem == newItem
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates OpenOrderViewHolder.
        val orderViewHolder = holder as OpenOrderViewHolder
        val currentItem = getItem(position)
        // getItem returns null for a placeholder that has not loaded yet; such a row is left
        // unbound.
        currentItem?.let { order ->
            val binding = orderViewHolder.binding
            // Alternate row backgrounds
            if (position % 2 == 1) {
                orderViewHolder.itemView.setBackgroundColor(Color.WHITE)
            } else {
                orderViewHolder.itemView.setBackgroundColor(ResourcesCompat.getColor(
                    binding.root.context.resources,
                    R.color.grey_background, null
                ))
            }
            binding.order = order
            binding.date = order.side

            // Currency names are joined with a hyphen, so BTC and USDT look up the pair BTC-USDT.
            var symbol = order.fromCurrency + "-" + order.toCurrency
            val pair = TradeManager.findTradePairByName(symbol)

            var price: String
            var filledQuantity: String
            var totalQuantity: String
            var amount: String

            if (pair != null) {
                // Quantities use the traded currency's input precision; price and amount use the
                // denomination currency's.
                val dpVolume = pair.tradeCurrencyInputDecimalPlaces
                val dpPrice = pair.denominationCurrencyInputDecimalPlaces
                price = NumberFormatter.format(order.price, dpPrice)
                filledQuantity = NumberFormatter.format(order.filledQuantity, dpVolume)
                totalQuantity = NumberFormatter.format(order.totalQuantity, dpVolume)
                amount = NumberFormatter.format(order.amount, dpPrice)
            } else {
                // For an unknown pair, each value is formatted with the decimal places it already
                // has.
                price = NumberFormatter.format(order.price, Utils.countDecimalPlaces(order.price))
                filledQuantity = NumberFormatter.format(
                    order.filledQuantity,
                    Utils.countDecimalPlaces(order.filledQuantity)
                )
                totalQuantity = NumberFormatter.format(
                    order.totalQuantity,
                    Utils.countDecimalPlaces(order.totalQuantity)
                )
                amount = NumberFormatter.format(order.amount, Utils.countDecimalPlaces(order.amount))
            }

            val orderType = TradeManager.toOrderTypeLabel(order.orderType)
            binding.orderTypeText.text = orderType
            // The Z suffix marks the stored date as UTC before it is converted to local time; the
            // date goes into symbol and the time into orderId.
            binding.symbol = AppUtils.formatUtcToLocal("${order.orderDate}Z", "dd MMM yy")
            binding.orderId = AppUtils.formatUtcToLocal("${order.orderDate}Z", "HH:mm:ss")
            binding.quantity = order.percentFilled.toInt()
            binding.price = "${order.percentFilled.toInt()}%"

            // A new listener is set on each bind so a recycled row reports its current order, with
            // action 5 and the current clickListener.
            orderViewHolder.itemView.setOnClickListener(ActionClickListener2(5, clickListener, order))
            binding.priceText.text = price
            val quantity="$filledQuantity / $totalQuantity"
            binding.quantityText.text = quantity
            binding.amountText.text = amount
            // Partial and Open statuses get their icons; other statuses set no icon here.
            if(order.status==OrderState.Partial.toString())
                binding.iconView.setImageResource(R.drawable.ic_partial)
            else if(order.status==OrderState.Open.toString())
                binding.iconView.setImageResource(R.drawable.ic_dot_filled)
            // Applies pending data-binding changes now rather than on the next frame, so the row
            // is laid out with this order's values.
            binding.executePendingBindings()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding =
            DataBindingUtil.inflate<OpenOrderItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.open_order_item,
                parent,
                false
            )
        return OpenOrderViewHolder(binding)
    }

}
