/*
 * Submit callback: hides the keyboard, forwards its three arguments unchanged to updateMargin, and
 * only after that call clears the amount and error.
 */
package pelmetor

import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * 处理保证金更新的类
 */
class MarginUpdateHandler(
    private val focusManager: SoftwareKeyboardController?,
    private val updateMargin: (Boolean, String, String) -> Unit,
    private val state: PelmeTorSheetState
) : Function3<Boolean, String, String, Unit> {
    override fun invoke(p1: Boolean, p2: String, p3: String) {
        focusManager?.hide()
        updateMargin(p1, p2, p3)
        state.marginValue.value = ""
        state.marginError.value = null
    }
}
