/*
 * Holds a row's data binding so the adapter can set its variables and views directly.
 */
package app.orders.history

import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderHistoryItemBinding2

class OrderHistoryViewHolder(
    val binding: OrderHistoryItemBinding2
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
