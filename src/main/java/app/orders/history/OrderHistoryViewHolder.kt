package app.orders.history

import androidx.recyclerview.widget.RecyclerView
import databinding.OrderHistoryItemBinding

class OrderHistoryViewHolder(
    val binding: OrderHistoryItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * The only view type constant this holder declares.
         */
        const val VIEW_TYPE = 0
    }
}
