/*
 * Acts as a click listener for the order history screen, used as a function of View. When it
 * resets, it clears the applied flag, saves an empty filter state as JSON in preferences, posts a
 * "reset" fragment result and applies the empty filter.
 */
package app.orders.history

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.prefs.PreferenceStore
import app.orders.viewmodel.OrderHistoryFragment as OrderHomeFragment
import ralrevik.application.ui.main.ui.orders.bottomsheetnavigation.filter.FilterValueState
import ralrevik.application.utils.GsonHolder

class OrderHomeBackClickHandler(
    private val orderFragment: OrdersHistoryFragment,
    private val action: Int
) : (View) -> Unit {

    // Action 0 opens the filter sheet of the parent fragment; any other action resets the filter
    override fun invoke(view: View) {
        when (action) {
            // The parent fragment must be an OrderHomeFragment, or this cast throws.
            0 -> (orderFragment.parentFragment as OrderHomeFragment).showFilterSheet()
            else -> {
                orderFragment.isFilterApplied = false
                Bundle().apply {
                    putParcelable("filterValue", FilterValueState())
                }
                // Saving the default state means a later read of this key restores an unfiltered
                // history.
                PreferenceStore.putString(
                    "ORDER_HISTORY_FILTER_VALUE",
                    GsonHolder.gson.toJson(FilterValueState())
                )
                // Listeners registered for the "reset" key receive an empty bundle.
                orderFragment.setFragmentResult("reset", bundleOf())
                orderFragment.applyFilter(FilterValueState())
            }

        }
    }
}
