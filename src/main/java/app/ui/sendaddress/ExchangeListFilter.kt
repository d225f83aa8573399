/*
 * Filters exchange names for ExchangeListAdapter by case-insensitive substring match, lowercasing
 * both sides with the default locale, and hands the result to the adapter.
 */
package app.ui.sendaddress

import android.widget.Filter
import java.util.Locale
import ralrevik.application.data.managers.CountryManager

class ExchangeListFilter(private val items: ArrayList<String>?, private val adapter: ExchangeListAdapter?) :
    Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val results = FilterResults()
        // A null or empty constraint returns the full list unchanged.
        if (constraint != null && constraint.length > 0) {
            val lowerCaseFilter = constraint.toString().lowercase(Locale.getDefault())
            val filteredList: ArrayList<String> = ArrayList<String>()
            if (items != null) {
                for (item in items) {
                    if (item.lowercase(Locale.getDefault()).contains(lowerCaseFilter)) {
                        filteredList.add(item)
                    }
                }

                // When nothing matches and the configured country code is not SGP, a single
                // "Other" entry is offered. Outside SGP, typing "zzz" gives ["Other"]. This throws
                // if configHolder is null.
                if (CountryManager.getInstance().configHolder!!.getCountryCode() != "SGP" && filteredList.size == 0) {
                    filteredList.add("Other")
                }
            }
            results.count = filteredList.size
            results.values = filteredList
        } else {
            results.count = items?.size ?: 0
            results.values = items
        }
        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        // values is null only when items is null and the constraint is empty, and in that case the
        // adapter keeps its current list.
        if (results.values == null) return
        if (adapter != null) {
            adapter.items = results.values as ArrayList<String>
            adapter.notifyDataSetChanged()
        }
    }


}
