/*
 * Email autocomplete filter: once an "@" is typed, it stores the text before it in the adapter's
 * filterText and offers originalItems that start with the typed "@" part, ignoring case.
 */
package app.ui.adapter

import android.widget.Filter
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class SuggestionFilter(val adapter: DomainAutoCompleteAdapter) : Filter() {
    /**
     * A chosen suggestion is used as the text as it is.
     */
    override fun convertResultToString(resultValue: Any): CharSequence {
        return resultValue as String
    }

    override fun performFiltering(constraint: CharSequence?): FilterResults? {
        if (constraint != null) {
            val input = constraint.toString()
            if (input.contains("@")) {

                val index = input.indexOf("@")

                // Part typed from the "@" on, matched against the suggestions
                val input2 = input.substring(index)


                try {
                    adapter.filterText = input.substring(0, input.indexOf("@"))
                } catch (e: java.lang.Exception) {
                    adapter.filterText = ""
                }


                // filteredItems is reused and returned as the result values, so each run
                // overwrites the previous matches.
                adapter.filteredItems.clear()

                adapter.originalItems.forEach { email ->
                    if (email.lowercase(Locale.getDefault()).startsWith(input2.lowercase(Locale.getDefault()))) {
                        adapter.filteredItems.add(email)
                    }
                }

                return FilterResults().apply {
                    values = adapter.filteredItems
                    count = adapter.filteredItems.size
                }

            } else {

                return FilterResults()

            }
        }
        return FilterResults()
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        if (results != null && results.values != null) {
            val filteredResults = results.values as CopyOnWriteArrayList<String>
            // No matches leave the adapter's current suggestions in place rather than clearing
            // them.
            if (results.count > 0) {
                adapter.apply {
                    clear()
                    filteredResults.forEach { add(it) }
                    notifyDataSetChanged()
                }
            }
        }
    }
}
