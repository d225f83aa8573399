/*
 * Lets the user pick one entry from a string list passed in the intent, filtering it as they type,
 * and returns the choice to the caller. onCreate reads the list, and onPostCreate wires the search
 * box and builds the adapter. Each keystroke runs the adapter's filter. onItemClick sends the
 * chosen entry back with RESULT_OK and finishes.
 */
package ralrevik.application.ui.sendrecieveaddress

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import app.databinding.SearchListBaseBinding
import app.ui.sendaddress.ExchangeListAdapter
import ralrevik.application.R

class SelectExchangeActivity : BaseActivity() , TextWatcher, View.OnClickListener
{
    var binding : SearchListBaseBinding? =  null
    var adapter: ExchangeListAdapter? = null
    // Read from the "from" extra; the intent must carry extras, or onCreate throws.
    var countries: ArrayList<String>? =null

    companion object
    {
        const val INITIAL_VALUE = 0
    }

    override fun onClick(v: View?)
    {
        when(v?.id)
        {
            R.id.backButton -> onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<SearchListBaseBinding>(this, R.layout.search_list_base)
        countries = intent.extras!!.getStringArrayList("from")
    }

    override fun onPostCreate(savedInstanceState: Bundle?)
    {
        super.onPostCreate(savedInstanceState)
        binding?.clearSearch?.setOnClickListener(this)

        binding?.recyclerView?.setHasFixedSize(true)
        binding?.searchText?.addTextChangedListener(this)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)

        // Built after onCreate has read countries, so the adapter starts with the passed list.
        if(adapter == null)
        {
            adapter = ExchangeListAdapter(this , countries)
            binding?.recyclerView?.adapter = adapter
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
    {
        // Filter.filter runs asynchronously and publishes its results on the main thread, so the
        // list can trail the typed text briefly.
        adapter!!.filter.filter(s)

    }
    override fun afterTextChanged(s: Editable) {}

    fun onItemClick(view: View)
    {
        if (view.id == R.id.item_text)
        {
            // getChildAdapterPosition returns -1 (NO_POSITION) for a view that is not a bound
            // child, and the check below skips that case.
            val position: Int? = binding?.recyclerView?.getChildAdapterPosition(view)
            if (position != null && position != -1)
            {
                // The adapter position is used as the index into adapter.items.
                val country = adapter?.items?.get(position)
                val data = Intent()
                // The caller reads the choice from the "Country" extra of the result.
                data.putExtra("Country",country)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }
}
