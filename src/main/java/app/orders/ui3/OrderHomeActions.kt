/*
 * Click handlers, written as functions from View to Unit, that send a button press either to the
 * parent orders fragment's onChildActionClicked or, in OrderHomeActions, to a full filter reset
 * that stores the default filter, posts a "reset" fragment result and reloads the list.
 */
package app.orders.ui3

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.orders.viewmodel.OrderHistoryFragment as OrderHomeFragment
import app.prefs.PreferenceStore
import ralrevik.application.ui.main.ui.orders.bottomsheetnavigation.filter.FilterValueState
import ralrevik.application.utils.GsonHolder

/**
 * Action 0 forwards to the parent fragment; any other value resets the filter.
 */
class OrderHomeActions(
    private val fragment: OrderHistoryFragment,
    private val action: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> (fragment.parentFragment as OrderHomeFragment).onChildActionClicked()
            else -> {
                // Resets the trade history filter to its defaults
                fragment.isFilterApplied = false
                Bundle().putParcelable("filterValue", FilterValueState())
                // Saves the default filter as JSON under the preference key, so a later read of
                // the stored filter gets the defaults.
                PreferenceStore.putString("TRADE_HISTORY_FILTER_VALUE", GsonHolder.gson.toJson(FilterValueState()))
                fragment.setFragmentResult("reset", bundleOf())
                // applyFilter with a default FilterValueState falls back to the default date range
                // and then calls setupList.
                fragment.applyFilter(FilterValueState())
            }
        }
    }
}

/**
 * Whatever the action value, the click reaches the parent's onChildActionClicked, which requires
 * the parent to be an OrderHomeFragment.
 */
class OrderHomeParentAction(
    private val fragment: OrderHistoryFragment,
    private val action: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> (fragment.parentFragment as OrderHomeFragment).onChildActionClicked()
            else -> (fragment.parentFragment as OrderHomeFragment).onChildActionClicked()
        }
    }
}
