/*
 * Shows exchange names in a RecyclerView, binding each row's title and alternating white and light
 * grey row backgrounds. Searching goes through an ExchangeListFilter that is created once over the
 * list given at construction. The filter replaces items with its result and refreshes the adapter.
 */
package app.ui.sendaddress

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SelectExchangeBaseBinding
import app.ui.holders.BindingViewHolder
import ralrevik.application.R
import ralrevik.application.ui.sendrecieveaddress.SelectExchangeActivity

class ExchangeListAdapter(val mSelectCountryCodeActivity: SelectExchangeActivity, var items: ArrayList<String>?) : RecyclerView.Adapter<BindingViewHolder>(), Filterable {
    private var filter: ExchangeListFilter? = null
    /**
     * Keeps the constructor's list reference, so every search starts from the full list even after
     * the filter has replaced items.
     */
    private val allItems: ArrayList<String>? = items

    override fun getFilter(): Filter {
        // Created on first use and reused afterwards, so every later search also filters allItems.
        if (filter == null) filter = ExchangeListFilter(allItems, this)
        return filter!!
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return if (items == null) 0 else items!!.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding: SelectExchangeBaseBinding = holder.binding as SelectExchangeBaseBinding
        binding.j()
        var selectableItemBackground: Int
        // Odd positions get white and even ones get light grey, so position 0 is grey, 1 is white
        // and 2 is grey.
        if ((position % 2) == 1) {
            selectableItemBackground = Color.WHITE
        } else {
            val resources = holder.itemView.context.resources
            // Passing a null theme makes getColor resolve the color without theme attributes.
            val theme = null

            selectableItemBackground = androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.light_grey2, theme)
        }
        holder.itemView.setBackgroundColor(selectableItemBackground)


        binding.setActivity(mSelectCountryCodeActivity)
        binding.titleText.text = items?.get(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.select_exchange_base, parent, false)
        // ItemViewHolder adds nothing to BindingViewHolder. onBindViewHolder casts its binding to
        // SelectExchangeBaseBinding, so this layout and that binding have to stay paired.
        return ItemViewHolder(view)
    }

    class ItemViewHolder(itemView: View) : BindingViewHolder(itemView)
}
