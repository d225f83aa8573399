/*
 * Binds a nullable list of trade pairs into rows inflated from trade_pair. Each row receives its
 * TradePair and the shared RateAlertViewModel as its ticker. A null list yields zero rows.
 */
package app.ratealert

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TradePairBinding
import app.ui.holders.BindingViewHolder
import ralrevik.application.R
import ralrevik.application.ui.exchange.models.TradePair

class TradePairAdapter(
    val tradePairs: List<TradePair>?,
    val viewModel: RateAlertViewModel?
) : RecyclerView.Adapter<BindingViewHolder>() {

    override fun getItemCount(): Int {
        return tradePairs?.size ?: 0
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder !is TradePairViewHolder) {
            return
        }
        // The cast relies on the trade_pair layout producing a TradePairBinding.
        val binding = holder.binding as TradePairBinding
        binding.setTradePair(if (tradePairs == null) null else tradePairs[position])
        binding.setTicker(viewModel)
        // Applies the bindings now, so a recycled row never shows the previous pair's values.
        binding.executePendingBindings()
    }

    /**
     * Inflates the trade pair item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.trade_pair, parent, false)
        return TradePairViewHolder(view)
    }

    /**
     * ViewHolder for the trade pair.
     */
    inner class TradePairViewHolder(val rootView: View) : BindingViewHolder(rootView)
}
