package app.orders.ui

import android.os.Bundle
import androidx.fragment.app.FragmentManager

/** What the orders filter sheet opens with; set in the caller's block before it is shown. */
class FilterBottomSheetOptions {
    var completeFilter: Boolean = false
    var enableExchange: Boolean = false
    var isExchangeTabSelected: Boolean = false
    var hasNoEntries: Boolean = false
    val selections = Bundle()

    fun selectAssetPair(tradePair: String) = selections.putString("trade_pair", tradePair)
    fun selectSource(source: String) = selections.putString("source", source)
    fun selectSide(side: String) = selections.putString("order_side", side)
    fun selectOrderType(orderType: String) = selections.putString("order_type", orderType)
    fun selectStatus(status: String) = selections.putString("order_status", status)
}

/** Shows the orders filter sheet on this manager with the options the block sets. */
fun FragmentManager.showFilterBottomSheet(block: FilterBottomSheetOptions.() -> Unit) {
    val options = FilterBottomSheetOptions().apply(block)
    val sheet = OrderFilterSheet()
    sheet.arguments = Bundle(options.selections).apply {
        putBoolean("completeFilter", options.completeFilter)
        putBoolean("enableExchange", options.enableExchange)
        putBoolean("isExchangeTabSelected", options.isExchangeTabSelected)
        putBoolean("hasNoEntries", options.hasNoEntries)
    }
    sheet.show(this, "FilterBottomSheet")
}
