/*
 * Filters a country list by name for CountryCodeAdapter. performFiltering builds the result list
 * off the UI thread, and publishResults then swaps that list into the adapter and refreshes it.
 */
package app.ui.adapter

import android.widget.Filter
import ralrevik.application.data.local.database.model.Country
import java.util.Locale

class CountryListFilter(private val countries: ArrayList<Country>?, private val adapter: CountryCodeAdapter?) : Filter() {
    override fun performFiltering(prefix: CharSequence?): FilterResults {
        val results = FilterResults()
        // The match is a case-insensitive substring match rather than a prefix match. For example,
        // "an" matches both "France" and "Japan".
        if (prefix != null && prefix.isNotEmpty()) {
            val prefixString = prefix.toString()
            val lowerCasePrefix = prefixString.lowercase(Locale.getDefault())
            val filterCountriesList = ArrayList<Country>()
            if (countries != null) {
                for (country in countries) {
                    val countryName = country.getmCountryName().lowercase(Locale.getDefault())
                    if (countryName.contains(lowerCasePrefix)) {
                        filterCountriesList.add(country)
                    }
                }
            }
            results.count = filterCountriesList.size
            results.values = filterCountriesList
        } else {
            // A null or empty query returns the full list, or a count of 0 when there is no list.
            results.count = countries?.size ?: 0
            results.values = countries
        }
        return results
    }

    override fun publishResults(constraint: CharSequence?, filterResults: FilterResults) {
        if (filterResults.values != null && adapter != null) {
            // This replaces the adapter's visible list; allCountries stays unchanged.
            adapter.countries = filterResults.values as ArrayList<Country>
            adapter.notifyDataSetChanged()
        }
    }
}
