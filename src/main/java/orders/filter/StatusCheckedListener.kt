/*
 * Forwards status checkbox changes to the owning fragment. On an OrderFilterSheet, index 0 toggles
 * Cancelled and index 1 toggles Partial; any other index toggles the JalteRel filter on a
 * JalteRelFragment.
 */
package orders.filter

import android.widget.CompoundButton
import app.jalterel.JalteRelFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Listens for status checkbox toggles.
 */
private class StatusCheckedListener(private val owner: BottomSheetDialogFragment, private val index: Int) :
    CompoundButton.OnCheckedChangeListener {
    /**
     * Indexes 0 and 1 need an OrderFilterSheet owner; any other index needs a JalteRelFragment.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) = when (index) {
        0 -> (owner as OrderFilterSheet).run { ORDER_OR_EXPIRED_CHECKBOX("Cancelled", mBinding.tvCancelled, checked = isChecked) }
        1 -> (owner as OrderFilterSheet).run { ORDER_OR_EXPIRED_CHECKBOX("Partial", mBinding.tvPartial, checked = isChecked) }
        else -> (owner as JalteRelFragment).run {
            toggleFilter("JalteRel", binding.tvQt, isChecked = isChecked)
        }
    }
}
