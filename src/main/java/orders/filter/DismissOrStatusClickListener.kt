/*
 * Routes clicks on the filter sheet: index 0 dismisses it, index 1 toggles Partial and any other
 * index toggles Cancelled from its label.
 */
package orders.filter

import androidx.core.os.bundleOf
import android.view.View
import androidx.fragment.app.setFragmentResult

/**
 * Listens for clicks on the dismiss button and the Partial and Cancelled labels.
 */
private class DismissOrStatusClickListener(private val owner: OrderFilterSheet, private val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View) = owner.run {
        when (index) {
            0 -> {
                // An empty back result is posted first, and the state-loss variant lets dismissal
                // go ahead even after state is saved.
                setFragmentResult("back", bundleOf())
                dismissAllowingStateLoss()
            }
            1 -> {
                ORDER_OR_EXPIRED_CHECKBOX("Partial", mBinding.tvPartial, "layout", box = mBinding.cbPartial)
            }
            else -> {
                ORDER_OR_EXPIRED_CHECKBOX("Cancelled", mBinding.tvCancelled, "layout", box = mBinding.cbCancelled)
            }
        }
    }
}
