/*
 * Opens the parent's filter sheet for any action value. The parent fragment must be an
 * OrderHistoryFragment, or the cast throws ClassCastException.
 */
package app.orders.ui2

import android.view.View
import app.orders.viewmodel.OrderHistoryFragment as OrderHomeFragment

class OrderHomeBackClickListener(@JvmField val fragment: OpenOrdersFragment, @JvmField val action:Int):(View)->Unit{
    override fun invoke(view: View) {
        when(action){
            0->{
                (fragment.parentFragment as OrderHomeFragment).showFilterSheet()
            }
            else->{
                (fragment.parentFragment as OrderHomeFragment).showFilterSheet()
            }
        }

    }
}
