package orders.filter

import O1.e_2
import android.view.View
import androidx.fragment.app.q_2

/**
 * Listens for clicks on the dismiss button and the Partial and Cancelled labels.
 */
private class DismissOrStatusClickListener(private val owner: OrderFilterSheet, private val index: Int) :
    View.OnClickListener {
    /**
     * Index 0 dismisses, 1 toggles Partial, and any other value toggles Cancelled.
     */
    override fun onClick(v: View) = owner.run {
        when (index) {
            0 -> {
                // Runs before the sheet is dismissed.
                q_2.a(e_2.a(), this, "back")
                // Allows dismissal even after the fragment state has been saved.
                dismissAllowingStateLoss()
            }
            1 -> {
                toggleFilter("Partial", binding.tvPartial, "layout", checkBox = binding.checkBoxPartial)
            }
            else -> {
                toggleFilter("Cancelled", binding.tvCancelled, "layout", checkBox = binding.checkBoxCancelled)
            }
        }
    }
}
