package app.banner

import androidx.compose.ui.Modifier
import app.icon.Icon

class IconButtonLambda(
    val icon: Icon,
    val size: Float,
    val onClick: () -> Unit,
    val modifier: Modifier?,
    val enabled: Boolean,
    val colors: Z.f0_2?,
    val changed: Int,
    val defaults: Int
) : Function2<q0.l_2, Int, Unit> {
    /**
     * Replays showIconButton with the captured arguments. force is ignored and bit 0 of changed is
     * always set.
     */
    override fun invoke(composer: q0.l_2, force: Int) {
        ToolbarComposables.showIconButton(
            icon, size, onClick, modifier, enabled, colors,
            composer, Lb.f_2.c(changed or 1), defaults
        )
    }
}
