/*
 * Wraps an ImageTextBaseBinding as a RecyclerView holder rooted at the binding's root view.
 */
package app.transaction

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBaseBinding

class TransactionViewHolder(val binding: ImageTextBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val viewType = 0
    }

}
