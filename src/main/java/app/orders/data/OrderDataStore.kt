package app.orders.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ralrevik.application.R

/**
 * The total fees sheet of an order: shows the maker, taker, intraday and total fees passed in its
 * arguments ("makerFees", "takerFees", "intradayFees", "totalFees", with "toCurrency" and
 * "formCurrency").
 */
class OrderDataStore : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.total_fees_bottom_sheet, container, false) as LinearLayout
        val args = arguments ?: Bundle()
        val currency = args.getString("toCurrency").orEmpty()
        for ((label, key) in listOf("Maker" to "makerFees", "Taker" to "takerFees", "Intraday" to "intradayFees", "Total" to "totalFees")) {
            root.addView(TextView(inflater.context).apply {
                text = "$label: ${args.getString(key) ?: "--"} $currency"
                setPadding(48, 24, 48, 24)
            })
        }
        return root
    }
}
