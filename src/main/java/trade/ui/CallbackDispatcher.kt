/*
 * Adapts a one-argument callback to a fixed call on inner, chosen by idx2: cases 0, 2 and 3 drop a
 * Boolean and pass a constant, and case 1 passes the field's text.
 */
package trade.ui

import android.view.View
import androidx.compose.ui.text.input.TextFieldValue
import app.daterange.DateRangeItem
import ui2.OrderType

class CallbackDispatcher(
    val idx2: Int,
    val inner: (Any) -> Unit
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (idx2) {
            0 -> {
                p1 as Boolean
                inner(OrderType.Limit)
            }
            1 -> inner((p1 as TextFieldValue).text)
            2 -> {
                p1 as Boolean
                inner(1)
            }
            3 -> {
                p1 as Boolean
                inner(OrderType.Market)
            }
            // Any argument that is not a DateRangeItem is dropped without calling inner.
            4 -> if (p1 is DateRangeItem) inner(p1)
            else -> inner(p1 as View)
        }
    }

}
