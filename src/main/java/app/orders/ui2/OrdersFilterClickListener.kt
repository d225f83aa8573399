/*
 * Handles the open-orders filter controls. Action 0 opens the parent's filter sheet; any other
 * value resets the filter to a default FilterValueState.
 */
package app.orders.ui2

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.orders.viewmodel.OrderHistoryFragment as OrderHomeFragment
import app.prefs.PreferenceStore
import ralrevik.application.ui.main.ui.orders.bottomsheetnavigation.filter.FilterValueState
import ralrevik.application.utils.GsonHolder

class OrdersFilterClickListener(@JvmField val fragment: OpenOrdersFragment, @JvmField val action:Int):(View)->Unit{
    override fun invoke(view: View) {
        when(action){
            0->{
                (fragment.parentFragment as OrderHomeFragment).showFilterSheet()
            }
            else->{
               // Reset path: turns the filter flag off and stores the default as JSON under
               // OPEN_ORDER_FILTER_VALUE. It then sends an empty "reset" result to fragment-result
               // listeners and applies the default to the list.
               fragment.isFilterEnabled = false
                val defaultFilter = FilterValueState()
                val bundle=Bundle()
                bundle.putParcelable("filterValue", defaultFilter)
                PreferenceStore.putString("OPEN_ORDER_FILTER_VALUE", GsonHolder.gson.toJson(defaultFilter))
                fragment.setFragmentResult("reset", bundleOf())

                fragment.applyFilter(defaultFilter)
            }
        }

    }
}
