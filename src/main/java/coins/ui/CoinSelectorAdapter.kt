/*
 * Shows a filterable list of coin symbols. Each row shows the coin's full name and icon, both
 * looked up in a map keyed by symbol, and a check mark when the row's symbol is the selected one.
 * onCreateViewHolder gives every holder the same map and selected symbol, and onBindViewHolder
 * reads them back from the holder to fill the row. Each row also gets a click listener that
 * carries its symbol. Rows are plain strings, and diffing compares them by equality.
 */
package coins.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTextBinding
import app.position.CoinSearchFilter
import com.bumptech.glide.Glide
import app.ui.adapter.FilterableListAdapter
import app.ui.adapter.ResultCallback
import co.belrabex.hyperkyc.ui.DispatchingClickListener
import ralrevik.application.data.models.wallet.Coin

/**
 * selectedSymbol is fixed at construction and has no setter, so moving the check mark to another
 * coin means building a new adapter.
 */
class CoinSelectorAdapter(coinsByCurrencySymbol: Map<String, Coin>,private val selectedSymbol: String?)
    : FilterableListAdapter<String, RecyclerView.ViewHolder>(diffCallback) {
    var selectedCurrency: ResultCallback<String>? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = IconTextBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return CoinViewHolder(binding, coinsBySymbol,selectedSymbol)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as CoinViewHolder
        val currency = getItem(position)
        // The callback is read at bind time and passed into the row's click listener. A row bound
        // before selectedCurrency is assigned keeps the earlier value until it is rebound.
        val listener = selectedCurrency
        val binding = holder.binding
        // Odd rows are white, even rows use the alternate row colour
        val backgroundColor = if (position % 2 == 1) {
            Color.WHITE
        } else {
            ResourcesCompat.getColor(binding.root.resources, 2131100614, null)
        }
        binding.root.setBackgroundColor(backgroundColor)
        // A symbol with no entry in the map gives null here, and it also gives null as the icon
        // model passed to Glide below.
        binding.fullNameText.text = holder.coinsByCurrencySymbol[currency]?.fullName
        binding.symbolText.text = currency
        binding.selectedMark.visibility = if (currency == holder.selectedSymbol) View.VISIBLE else View.GONE
        Glide.with(binding.root.context)
            .load(holder.coinsByCurrencySymbol[currency]?.iconSelectorNormal)
            .into(binding.iconImage)
        binding.itemLayout.setOnClickListener(DispatchingClickListener(6, listener, currency))
        // Applies the binding changes at once instead of on the next frame, so a recycled row is
        // not drawn with its previous coin.
        binding.executePendingBindings()
    }

     val coinsBySymbol = coinsByCurrencySymbol

    private val filter = CoinSearchFilter(this, 1)
    /**
     * Returned as the function that takes the full list and a query and gives the rows to show.
     * The filter was built with this adapter.
     */
    override fun filterFunction(): (List<String>, String) -> List<String> = filter as (List<String>, String) -> List<String>

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<String>(){
            // The item check and the content check are the same, so a changed symbol counts as a
            // removal plus an insertion and never as an in-place update.
            override fun areItemsTheSame(obj1: String, obj2: String) = obj1 == obj2

            override fun areContentsTheSame(obj1: String, obj2: String) = obj1 == obj2
        }
    }
}
