/*
 * Holds the inflated order-history row binding so the adapter can fill its views when binding.
 */
package app.orders.ui3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderHistoryBinding

class TradeHistoryViewHolder(val binding: OrderHistoryBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val TYPE_ITEM = 0
    }
}
