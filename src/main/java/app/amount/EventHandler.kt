package app.amount

import androidx.compose.ui.text.input.TextFieldValue
import ui2.OrderSide

/** Input callbacks; the last kind passes the text on only when it holds nothing but letters and digits. */
class EventHandler(private val kind: Int, private val callback: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 2 to 4 ignore p1 and pass constants.
            0 -> callback((p1 as Int).toDouble())
            1 -> callback((p1 as TextFieldValue).text)
            2 -> callback(true)
            3 -> callback(1)
            4 -> callback(OrderSide.Sell)
            else -> {
                // Empty text passes too, as all() holds when there are no characters.
                val s = (p1 as String); if (s.all { it.isLetterOrDigit() }) callback(s)
            }
        }
    }
}
