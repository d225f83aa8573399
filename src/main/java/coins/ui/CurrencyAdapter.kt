/*
 * Shows a filterable list of currency strings as text rows and marks the row equal to the currency
 * selected at construction. Each holder gets that selection when it is created. onBindViewHolder
 * compares each row's string with it, sets the label and attaches a click listener that carries
 * the string. Diffing treats equal strings as the same unchanged row.
 */
package coins.ui

import androidx.core.content.res.ResourcesCompat
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconLabelBaseBinding
import app.setup.CurrencySearchFilter
import app.ui.adapter.FilterableListAdapter
import app.ui.adapter.ResultCallback
import co.belrabex.hyperkyc.ui.DispatchingClickListener

class CurrencyAdapter(private val selectedCurrency: String?) : FilterableListAdapter<String, RecyclerView.ViewHolder>(diffCallback) {
    var clickListener: ResultCallback<String>? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = IconLabelBaseBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return CurrencyViewHolder(binding, selectedCurrency)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as CurrencyViewHolder
        val pair = getItem(position)
        // The callback is captured when the row is bound, so a clickListener assigned later
        // reaches only rows bound after that.
        val listener = clickListener
        val binding = holder.binding
        // Odd rows are white, even rows use the alternate row colour
        val backgroundColor = if (position % 2 == 1) {
            Color.WHITE
        } else {
            ResourcesCompat.getColor(binding.root.resources, 2131100614, null)
        }
        binding.root.setBackgroundColor(backgroundColor)
        binding.labelText.text = pair
        binding.selectedMark.visibility = if (pair == holder.selectedCurrency) View.VISIBLE else View.GONE
        binding.itemLayout.setOnClickListener(DispatchingClickListener(6, listener, pair))
        binding.executePendingBindings()
    }

    private val filter = CurrencySearchFilter(2)
    /**
     * CurrencySearchFilter is itself the function from full list and query to visible rows, so it
     * is returned without a cast.
     */
    override fun filterFunction(): (List<String>, String) -> List<String> = filter

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<String>(){
            // Identity and content use the same equality, so any different string counts as a new
            // row.
            override fun areItemsTheSame(obj1: String, obj2: String) = obj1 == obj2

            override fun areContentsTheSame(obj1: String, obj2: String) = obj1 == obj2
        }
    }
}
