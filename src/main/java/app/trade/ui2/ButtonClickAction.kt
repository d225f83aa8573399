/*
 * A click handler object that hides the software keyboard and then runs the given action.
 */
package app.trade.ui2

import androidx.compose.ui.platform.SoftwareKeyboardController

class ButtonClickAction(val keyboardController: SoftwareKeyboardController?, val onClick: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Both branches act the same, so kind has no effect. The keyboard is hidden only when a
        // controller exists, and onClick runs in every case.
        when (kind) {
            0 -> {
                keyboardController?.hide()
                onClick()
            }
            else -> {
                keyboardController?.hide()
                onClick()
            }
        }
    }
}
