/*
 * Holds the inflated trade history row binding and uses its root as the item view.
 */
package app.ui.summary

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListviewItemTradeHistoryBinding

class TradeHistoryViewHolder(val binding: ListviewItemTradeHistoryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

}
