/*
 * Forwards checkbox changes to the sheet's status toggle: index 0 drives Open and any other index
 * drives Expired. It passes the new checked state, not a label source and box.
 */
package orders.filter

import android.widget.CompoundButton

/**
 * Listens for OPEN and EXPIRED checkbox toggles.
 */
private class OpenOrExpiredCheckedListener(private val owner: OrderFilterSheet, private val index: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) = when (index) {
        0 -> owner.ORDER_OR_EXPIRED_CHECKBOX("Open", owner.mBinding.tvOpen, checked = isChecked)
        else -> owner.ORDER_OR_EXPIRED_CHECKBOX("Expired", owner.mBinding.tvExpired, checked = isChecked)
    }
}
