/*
 * Holds a row's combined header and footer binding, and captures the selected coin's currency
 * symbol once, at construction, for every later bind.
 */
package app.transaction

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IncludeBinding
import ralrevik.application.data.managers.CoinManager

class TransactionDetailViewHolder(val binding: IncludeBinding) : RecyclerView.ViewHolder(binding.root) {

    val currencySymbol: String? = CoinManager.getInstance().selectedCoin.currencySymbol

    companion object {
        val viewType = 0
    }
}
