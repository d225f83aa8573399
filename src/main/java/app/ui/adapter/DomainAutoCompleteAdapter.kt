/*
 * Drives an AutoCompleteTextView's domain suggestions. The Filter matches the typed text against a
 * snapshot of the starting items and publishes the matches by replacing the adapter's contents.
 * ArrayAdapter keeps the list it is given as its backing list, so clear() and addAll() in
 * publishResults rewrite items itself; the filter therefore searches originalItems, a clone taken
 * at construction. filterText is shared state: performFiltering sets it, and convertResultToString
 * later strips it from the chosen suggestion.
 */
package app.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Filter
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ui.clicklisteners.IndexedClickHandler
import app.ui.webview.FreshdeskPermissionListener
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class DomainAutoCompleteAdapter(myContext: FragmentActivity, val completeTextView: AutoCompleteTextView,
                                val items: CopyOnWriteArrayList<String>,
                                val domainReturnListener: FreshdeskPermissionListener) : ArrayAdapter<String>(myContext, android.R.layout.simple_list_item_1, items) {
    private val layoutResourceId: Int = android.R.layout.simple_list_item_1
    /**
     * Cloned at construction, so later changes to items, including those from clear() and
     * addAll(), never reach this list.
     */
    internal val originalItems: CopyOnWriteArrayList<String> = items.clone() as CopyOnWriteArrayList<String>
    internal val filteredItems: CopyOnWriteArrayList<String> = CopyOnWriteArrayList()
    var filterText: String? = null
    private val filter: Filter = object : Filter() {
        override fun convertResultToString(resultValue: Any): String {
            // Every occurrence of the typed text is removed from the chosen item. For example,
            // typing "gm" and choosing "gmail.com" yields "ail.com". This throws if filterText has
            // not been set by a filter pass.
            return (resultValue as String).replace(filterText!!, "")
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            filteredItems.clear()
            val filterResults = FilterResults()
            // The constraint is lowercased but the items are not, so only items containing that
            // exact lowercase text match.
            filterText = constraint.toString().lowercase(Locale.getDefault())
            if (constraint != null) {
                synchronized(originalItems) {
                    val originalItemIterator = originalItems.iterator()
                    while (originalItemIterator.hasNext()) {
                        val original = originalItemIterator.next()
                        // An empty query matches nothing, so no suggestions appear until something
                        // is typed.
                        if (!TextUtils.isEmpty(filterText) && original.contains(filterText!!)) {
                            filteredItems.add(original)
                        }
                    }
                }
                synchronized(filteredItems) {
                    filterResults.values = filteredItems
                    filterResults.count = filteredItems.size
                }
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // When there are matches, the adapter contents become the filtered list. The dropdown
            // is shown only when the listener reports no access; with access, it is always
            // dismissed.
            if (results != null && results.count > 0) {
                clear()
                addAll(filteredItems)
                notifyDataSetChanged()
                if (!domainReturnListener.hasAccess()) {
                    if (items.size == 0) {
                        completeTextView.dismissDropDown()
                    } else {
                        completeTextView.showDropDown()
                    }
                } else {
                    completeTextView.dismissDropDown()
                }
            } else if (constraint == null || TextUtils.isEmpty(constraint)) {
                // no filter, clear the list
                clear()
                notifyDataSetChanged()
            } else {
                // no results, clear the list
                clear()
                notifyDataSetChanged()
            }
        }
    }

    /**
     * A new view is inflated on every call and convertView is ignored. Taps go through
     * IndexedClickHandler, which receives this row's position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val itemViewHolder = ItemViewHolder()
        val view = LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false)
        itemViewHolder.textView = view as TextView
        view.setTag(itemViewHolder)
        val item = items[position]
        if (!TextUtils.isEmpty(item)) {
            itemViewHolder.textView?.text = item
            if (itemViewHolder.textView != null) {
                val indexedClickHandler = IndexedClickHandler(position, 1, this)
                itemViewHolder.textView?.setOnClickListener(indexedClickHandler)
            }
        }
        return view
    }

    override fun getFilter(): Filter {
        return filter
    }

    class ItemViewHolder {
        var textView: TextView? = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
