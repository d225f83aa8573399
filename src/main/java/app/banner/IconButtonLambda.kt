@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.banner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.icon.Icon

class IconButtonLambda(
    val icon: Icon,
    val size: Float,
    val onClick: () -> Unit,
    val modifier: Modifier?,
    val enabled: Boolean,
    val colors: PaddingValues?,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Replays showIconButton with the captured arguments. force is ignored and bit 0 of changed is
     * always set.
     */
    override fun invoke(composer: Composer, force: Int) {
        ToolbarComposables.showIconButton(
            icon, size, onClick, modifier, enabled, colors,
            composer, updateChangedFlags(changed or 1), defaults
        )
    }
}
