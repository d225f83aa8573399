/*
 * Takes a string list returned by a child sheet and, in mode 0, writes it comma-joined into the
 * owner's filter state and a text view, then refreshes the apply button; any other mode only hides
 * the loading indicator.
 */
package app.orders.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class FilterResultListener(private val owner: app.orders.ui.OrderFilterSheet, private val mode: Int) : FragmentResultListener {

    // Mode 0 applies the selected values; any other mode only hides the indicator.
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (mode) {
            0 -> {
                LoadingIndicator.hide(owner.binding.detailsLayout)
                val dataList = result.getStringArrayList("data")
                // A missing "data" list gives an empty string rather than null, so the field is
                // cleared instead of left unchanged.
                owner.filterState?.tradePair = dataList?.joinToString(",") ?: ""
                owner.binding.feeText.text = dataList?.joinToString(",") ?: ""
                owner.updateApplyButton()
            }
            else -> {
                LoadingIndicator.hide(owner.binding.detailsLayout)
            }
        }
    }
}
