/*
 * Acts as a click listener that asks the parent fragment to show its filter sheet for every action
 * value. The parent must be an OrderHomeFragment, or the cast throws.
 */
package app.orders.history

import android.view.View
import app.orders.viewmodel.OrderHistoryFragment as OrderHomeFragment

class OrderHomeNavigationHandler(
    private val orderFragment: OrdersHistoryFragment,
    private val action: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (action) {
            0 ->
                (orderFragment.parentFragment as OrderHomeFragment).showFilterSheet()
            else ->
                (orderFragment.parentFragment as OrderHomeFragment).showFilterSheet()
        }
    }
}
