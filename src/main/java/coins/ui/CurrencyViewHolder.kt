/*
 * Holds one currency row binding and the selected currency that CurrencyAdapter compares each row
 * against.
 */
package coins.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconLabelBaseBinding

class CurrencyViewHolder(
    val binding: IconLabelBaseBinding,
    val selectedCurrency: String?
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }

}
