package app.coin.composition

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

// Writes the incoming value into a state delegate; [kind] selects how it is written.
class DelegateSetter(
    val delegate: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            // Stores the negation of the incoming flag.
            0 -> delegate.value = !(it as Boolean)
            // Width is recorded once; later calls leave it unchanged while the stored value is
            // non-zero.
            1 -> if (delegate.value as Int == 0) delegate.value = (it as LayoutCoordinates).size.width
            2 -> delegate.value = it as Boolean
            3 -> delegate.value = it as Long
            else -> delegate.value = (it as LayoutCoordinates).size
        }
    }
}
