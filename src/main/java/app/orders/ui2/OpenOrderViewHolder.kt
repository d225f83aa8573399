/*
 * Holds the inflated open-order row binding so the adapter can set row fields directly.
 */
package app.orders.ui2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.OpenOrderItemBinding

class OpenOrderViewHolder(@JvmField val binding: OpenOrderItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val ZERO = 0
    }
}
