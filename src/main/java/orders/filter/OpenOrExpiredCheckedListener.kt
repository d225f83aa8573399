package orders.filter

import android.widget.CompoundButton

/**
 * Listens for OPEN and EXPIRED checkbox toggles.
 */
private class OpenOrExpiredCheckedListener(private val owner: OrderFilterSheet, private val index: Int) :
    CompoundButton.OnCheckedChangeListener {
    /**
     * Index 0 toggles Open; any other value toggles Expired, using the new checked state.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) = when (index) {
        0 -> owner.toggleFilter("Open", owner.binding.tvOpen, isChecked = isChecked)
        else -> owner.toggleFilter("Expired", owner.binding.tvExpired, isChecked = isChecked)
    }
}
