package app.leverage.sheet

import androidx.compose.ui.text.input.TextFieldValue
import com.google.mlkit.vision.barcode.common.Barcode
import ui2.OrderSide

/**
 * Forwards an event to a single callback; [mode] selects how the argument is mapped.
 */
internal class LeverageCallbacks(
    private val mode: Int,
    private val onChange: (Any) -> Unit
) : Function1<Any, Unit> {
    /**
     * The cast for each mode throws ClassCastException if the argument has a different type.
     */
    override fun invoke(p1: Any) {
        when (mode) {
            // Whitespace-only input such as "  " is reported as "".
            0 -> { // onLeverageChange: blank text is reported as empty
                val amountValue = p1 as TextFieldValue
                onChange(if (amountValue.text.isBlank()) "" else amountValue.text)
            }
            // The argument is ignored here, and in modes 2 and the else branch.
            1 -> { // onSelect
                onChange(false)
            }
            2 -> { // onTabSelect
                onChange(0)
            }
            // An empty list triggers no call; otherwise onChange may fire once per entry.
            3 -> { // onSuccess: reports every non-null value in the list
                val list = p1 as List<*>
                list.isEmpty()
                for (entry in list) {
                    val value = (entry as Barcode).rawValue
                    if (value != null) {
                        onChange(value)
                    }
                }
            }
            else -> { // onSideChange
                onChange(OrderSide.Sell)
            }
        }
    }
}
