package orders.filter

import android.view.View
import app.orders.ui.TypefaceHelper

/**
 * Listens for clicks on the Filled label and the clear button.
 */
private class ClearOrFilledClickListener(private val owner: OrderFilterSheet, private val index: Int) :
    View.OnClickListener {
    /**
     * Index 0 clears every filter; any other value toggles Filled.
     */
    override fun onClick(v: View) = owner.run {
        if (index == 0) {
            binding.apply {
                // Unchecking may fire the checked listeners, which toggle filters.
                checkBoxPartial.isChecked = false
                checkBoxCancelled.isChecked = false
                checkBoxFilled.isChecked = false
                checkBoxExpired.isChecked = false
                checkBoxOpen.isChecked = false
            }
            // Typefaces and dropdowns are reset after the checkboxes, so the final state is
            // cleared.
            binding.apply {
                TypefaceHelper.applyTypeface(tvOpen, requireContext(), false)
                TypefaceHelper.applyTypeface(tvFilled, requireContext(), false)
                TypefaceHelper.applyTypeface(tvExpired, requireContext(), false)
                TypefaceHelper.applyTypeface(tvCancelled, requireContext(), false)
                TypefaceHelper.applyTypeface(tvPartial, requireContext(), false)
            }
            dropdowns.clear()
        } else {
            toggleFilter("Filled", binding.tvFilled, "layout", checkBox = binding.checkBoxFilled)
        }
    }
}
