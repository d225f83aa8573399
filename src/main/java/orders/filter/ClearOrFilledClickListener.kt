/*
 * Handles two kinds of click on the order filter sheet. Index 0 resets every status checkbox,
 * every label typeface and the selected filters. Any other index toggles the Filled status from
 * its label.
 */
package orders.filter

import android.view.View
import app.orders.ui.OrderFilterSheet.TypefaceHelper

/**
 * Listens for clicks on the Filled label and the clear button.
 */
private class ClearOrFilledClickListener(private val owner: OrderFilterSheet, private val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View) = owner.run {
        if (index == 0) {
            mBinding.apply {
                cbPartial.isChecked = false
                cbCancelled.isChecked = false
                cbFilled.isChecked = false
                cbExpired.isChecked = false
                cbOpen.isChecked = false
            }
            mBinding.apply {
                TypefaceHelper.applyTypeface(tvOpen, requireContext(), false)
                TypefaceHelper.applyTypeface(tvFilled, requireContext(), false)
                TypefaceHelper.applyTypeface(tvExpired, requireContext(), false)
                TypefaceHelper.applyTypeface(tvCancelled, requireContext(), false)
                TypefaceHelper.applyTypeface(tvPartial, requireContext(), false)
            }
            // Runs after the boxes are unchecked, so any filter changes made by checked-change
            // listeners on them are wiped and the set ends empty.
            selectedFilters.clear()
        } else {
            ORDER_OR_EXPIRED_CHECKBOX("Filled", mBinding.tvFilled, "layout", box = mBinding.cbFilled)
        }
    }
}
