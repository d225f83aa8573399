/*
 * Keyboard action callback that hides the software keyboard; every kind value does the same, and a
 * null controller makes it do nothing.
 */
package pelmetor

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * 处理键盘动作的类
 */
class KeyboardActionsHandler(
    private val focusManager: SoftwareKeyboardController?,
    private val kind: Int
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(p1: KeyboardActionScope) {
        when (kind) {
            0 -> focusManager?.hide()
            else -> focusManager?.hide()
        }
    }
}
