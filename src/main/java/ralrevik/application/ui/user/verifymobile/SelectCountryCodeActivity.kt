/*
 * Shows a searchable list of countries and returns the one the user taps to the calling screen as
 * the "Country" extra with RESULT_OK. onCreate inflates the layout and reads the "from" extra into
 * sourceType. onPostCreate then uses sourceType to choose where the list comes from: the stored
 * nationality JSON, the stored residency JSON, or otherwise every country from CountryManager that
 * allows registration. It hands that list to CountryCodeAdapter. Each keystroke in the search
 * field goes to the adapter's filter, and onItemClick turns the tapped row's adapter position back
 * into a country.
 */
package ralrevik.application.ui.user.verifymobile

import app.ui.adapter.CountryCodeAdapter
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import com.google.gson.Gson
import app.databinding.SearchListBinding
import app.prefs.PreferenceStore
import ralrevik.application.R
import ralrevik.application.data.local.database.model.Country
import ralrevik.application.data.managers.CountryListTypeToken
import ralrevik.application.data.managers.CountryListTypeTokenAlt
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.remote.apimanager.ResidencyFilterType

class SelectCountryCodeActivity : BaseActivity(), TextWatcher, View.OnClickListener {
    var binding: SearchListBinding? = null

    var countryAdapter: CountryCodeAdapter? = null
    var countries: ArrayList<Country>? = null
    var sourceType: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.search_list)
        val extras = intent.extras
        // extras!! means the screen must be started with an extras bundle. Bundle.getInt returns 0
        // when "from" is missing.
        sourceType = extras!!.getInt("from")
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (binding?.clearButton != null)
            binding?.clearButton?.setOnClickListener(this@SelectCountryCodeActivity)

        if (binding?.list != null) {
            binding?.list?.setHasFixedSize(true)
        }
        // The list is rebuilt on every onPostCreate, but the adapter below is created only once,
        // so only the first list reaches the RecyclerView.
        countries = ArrayList()
        if (sourceType == ResidencyFilterType.Nationality.value) { // getting list of nationality country
            countries?.addAll(
                Gson().fromJson<ArrayList<Country>>(
                    PreferenceStore.getString("prefCountryDetailsNationality"),
                    CountryListTypeToken().type
                )
            )
        } else if (sourceType == ResidencyFilterType.Residency.value) { // getting list of residency country
            countries?.addAll(
                Gson().fromJson<ArrayList<Country>>(
                    PreferenceStore.getString("prefCountryDetailsResidency"),
                    CountryListTypeTokenAlt().type
                )
            )
        } else {
            // Any source value other than Nationality or Residency lands here. If the country
            // details are null, the list stays empty.
            val countryListModel =
                CountryManager.getCountryDetails()
            if (countryListModel?.countryDetails != null) {
                for (country in countryListModel.countryDetails) {
                    if (country.isAllowsRegistration) {
                        countries?.add(country)
                    }
                }
            }
        }
        binding?.searchInput?.addTextChangedListener(this@SelectCountryCodeActivity)
        binding?.list?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Guarded so a second onPostCreate does not replace an adapter that may already hold a
        // filter.
        if (null == countryAdapter) {
            countryAdapter = CountryCodeAdapter(this, countries)
            binding?.list?.adapter = countryAdapter
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filters on every keystroke. This relies on onPostCreate having already created the
        // adapter.
        countryAdapter!!.filter.filter(s)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable) {}
    fun onItemClick(itemView: View) {
        when (itemView.id) {
            R.id.root_view -> {
                // getChildAdapterPosition returns RecyclerView.NO_POSITION for a view that is not
                // currently bound to an adapter row.
                val countryPosition = if (binding != null && binding!!.list != null) {
                    binding!!.list.getChildAdapterPosition(itemView)
                } else {
                    null
                }

                // dont't do any thing if position is invalid
                if (countryPosition == null || countryPosition == RecyclerView.NO_POSITION) return
                // The position indexes the adapter's own countries list, not the countries field
                // of this activity.
                val country: Country? = countryAdapter?.countries?.get(countryPosition)
                val data = Intent()
                // The caller reads this with getSerializableExtra under the same "Country" key.
                data.putExtra("Country", country)
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    companion object {
        const val ALL_TYPE = 0
    }

    /**
     * The clear button only leaves through onBackPressed, so no result is set here.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.clear_button -> {
                onBackPressed()
            }
        }
    }
}
