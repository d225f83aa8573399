/*
 * Button callback bound to fixed values: it hides the keyboard, then passes the cross-mode flag,
 * position id and margin captured at construction to onUpdateButtonClick, so a new amount needs a
 * new instance.
 */
package pelmetor

import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * 处理更新保证金按钮点击的类
 */
class UpdateMarginAction(
    private val focusManager: SoftwareKeyboardController?,
    private val onUpdateButtonClick: (Boolean, String, String) -> Unit,
    private val isCrossMode: Boolean,
    private val positionId: String,
    private val margin: String
) : Function0<Unit> {
    override fun invoke() {
        focusManager?.hide()
        onUpdateButtonClick(isCrossMode, positionId, margin)
    }
}
