/*
 * Holds one inflated coin row binding, plus the coin map and selected symbol that
 * CoinSelectorAdapter reads back when it binds the row.
 */
package coins.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTextBinding
import ralrevik.application.data.models.wallet.Coin

class CoinViewHolder(
    val binding: IconTextBinding,
    val coinsByCurrencySymbol: Map<String, Coin>,
    val selectedSymbol: String?
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }

}
