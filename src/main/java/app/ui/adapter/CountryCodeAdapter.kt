/*
 * Lists countries for the country-code picker and supports filtering by name. countries is the
 * list currently shown and is replaced by CountryListFilter. allCountries keeps the list given at
 * construction, so each filter pass searches the full set rather than the previous result. Each
 * row shows the country name and, when known, the ISD code with a leading plus.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CountryCodePickerBinding
import app.ui.holders.BindingViewHolder
import ralrevik.application.data.local.database.model.Country
import ralrevik.application.ui.user.verifymobile.SelectCountryCodeActivity

class CountryCodeAdapter(private val mSelectCountryCodeActivity: SelectCountryCodeActivity, var countries: ArrayList<Country>?) : RecyclerView.Adapter<BindingViewHolder>(), Filterable {
    private var filter: CountryListFilter? = null
    private val allCountries: ArrayList<Country>? = countries
    private val showIsdCode = true

    class CountryViewHolder(v: View) : BindingViewHolder(v)

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as CountryCodePickerBinding
        binding.executePendingBindings()
        binding.setActivity(mSelectCountryCodeActivity)
        /**
         * A null list yields a null country, and the safe calls below then leave the row's text
         * unset.
         */
        val country = if (countries == null) null else countries!![position]
        binding.countryNameText.text = country?.getmCountryName()
        val isdCodeText = binding.countryCodeText
        if (showIsdCode) {
            isdCodeText.visibility = View.VISIBLE
            if (country != null && country.getmISDCode() != null) {
                // For example, an ISD code of 44 shows as "+44".
                isdCodeText.text = "+" + country.getmISDCode()
            }
        } else {
            isdCodeText.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): BindingViewHolder {
        return CountryViewHolder(LayoutInflater.from(container.context).inflate(2131558970, container, false))
    }

    override fun getItemCount(): Int {
        return if (countries == null) {
            0
        } else countries!!.size
    }

    /**
     * The filter is created once and reused. It always receives allCountries, so narrowing and
     * then widening the query can restore rows that were filtered out.
     */
    override fun getFilter(): Filter {
        return if (filter == null) {
            CountryListFilter(allCountries, this).also { filter = it }
        } else filter!!
    }
}
