/*
 * A ListAdapter that also filters: items keeps the unfiltered list, the Filter narrows it, and
 * filtered results are shown without replacing items. New data goes through submitList, narrowing
 * through getFilter().filter(text).
 */
package app.ui.adapter

import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class FilterableListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback),
    Filterable {

    /**
     * Starts empty, as a new ListAdapter has no current list; each unfiltered submission sets it,
     * with null becoming an empty list.
     */
    var items: List<T> = currentList.toList()

    // Filtered submissions leave the unfiltered items untouched
    fun updateList(newItems: List<T>?, isFiltered: Boolean) {
        if (!isFiltered) {
            items = newItems ?: emptyList()
        }

        super.submitList(newItems)
    }

    final override fun getFilter(): Filter = ListFilter()

    final override fun submitList(list: List<T>?) = updateList(list, isFiltered = false)

    /**
     * Returning null, or filtering with an empty constraint, shows all of items again.
     */
    abstract fun filterFunction(): ((List<T>, String) -> List<T>?)?

    inner class ListFilter : Filter() {

        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
            val filterFunction = filterFunction()

            return FilterResults().apply {
                values = if (constraint.isNullOrEmpty() || filterFunction == null) {
                    items
                } else {
                    filterFunction.invoke(items, constraint.toString())
                }
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A null or non-list result submits null, which ListAdapter shows as an empty list.
            updateList(results?.values as? List<T>, isFiltered = true)
        }
    }
}
