package orders.filter

import android.view.View

/**
 * Listens for OPEN and EXPIRED labels clicks.
 */
private class OpenOrExpiredClickListener(private val owner: OrderFilterSheet, private val index: Int) :
    View.OnClickListener {
    /**
     * Index 0 toggles Open; any other value toggles Expired.
     */
    override fun onClick(v: View) = owner.run {
        when (index) {
            0 -> {
                // Label clicks pass the checkbox so its state can follow the toggle.
                toggleFilter("Open", binding.tvOpen, "layout", checkBox = binding.checkBoxOpen)
            }
            else -> {
                toggleFilter("Expired", binding.tvExpired, "layout", checkBox = binding.checkBoxExpired)
            }
        }
    }
}
