/*
 * Handles a fragment result that carries a FilterValueState under the key filterValue. It hides
 * the empty state, reads the value with the Bundle call that fits the API level and hands it to
 * the fragment; the request key is ignored.
 */
package app.orders.ui2

import android.os.Build
import android.os.Bundle
import app.orders.viewmodel.ParcelableCompat
import ralrevik.application.data.remote.apimanager.EmptyStateType
import ralrevik.application.ui.main.ui.orders.bottomsheetnavigation.filter.FilterValueState
import ralrevik.application.ui.main.ui.orders.models.MergedOrderEmptyStateViewState

class FilterResultListener(@JvmField val fragment: OpenOrdersFragment) :
    (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        fragment.binding.emptyState = MergedOrderEmptyStateViewState(visibility = false)

        val filterValue: FilterValueState? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ParcelableCompat.readFilterValue(result)
        } else {
            result.getParcelable("filterValue")
        }

        // If the bundle has no filter, nothing is applied and the empty state stays hidden.
        filterValue?.let {
            fragment.showEmptyState(EmptyStateType.NoVieW)
            fragment.applyFilter(it)
        }
    }
}
