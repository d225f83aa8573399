/*
 * Forwards label clicks to the sheet's status toggle with the layout source and the matching
 * checkbox: index 0 toggles Open and any other index toggles Expired.
 */
package orders.filter

import android.view.View

/**
 * Listens for OPEN and EXPIRED labels clicks.
 */
private class OpenOrExpiredClickListener(private val owner: OrderFilterSheet, private val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View) = owner.run {
        when (index) {
            0 -> {
                ORDER_OR_EXPIRED_CHECKBOX("Open", mBinding.tvOpen, "layout", box = mBinding.cbOpen)
            }
            else -> {
                ORDER_OR_EXPIRED_CHECKBOX("Expired", mBinding.tvExpired, "layout", box = mBinding.cbExpired)
            }
        }
    }
}
