package app.orders.ui

import android.os.Bundle
import androidx.fragment.app.z_2

class FilterResultListener(private val owner: app.orders.ui.OrderFilterSheet, private val mode: Int) : z_2 {

    // Mode 0 applies the selected values; any other mode only hides the indicator.
    override fun l(result: Bundle, requestKey: String) {
        when (mode) {
            0 -> {
                LoadingIndicator.hide(owner.binding.detailsLayout)
                val dataList = result.getStringArrayList("data")
                // A missing "data" list sets an empty string. A list ["A","B"] becomes "A,B" in
                // both the state and the text.
                owner.filterState?.tradePair = dataList?.joinToString(",") ?: ""
                owner.binding.feeText.text = dataList?.joinToString(",") ?: ""
                owner.updateApplyButton()
            }
            else -> {
                // Nothing is applied here.
                LoadingIndicator.hide(owner.binding.detailsLayout)
            }
        }
    }
}
