package app.banner

import androidx.compose.ui.Modifier
import app.icon.Icon

class TitledContentLambda(
    val modifier: Modifier?,
    val elevation: Float,
    val leadingIcon: Function3<Any?, q0.l_2, Int, Unit>?,
    val onClick: (() -> Unit)?,
    val content: Function3<Any?, q0.l_2, Int, Unit>?,
    val icon: Icon?,
    val title: Function3<Any?, q0.l_2, Int, Unit>,
    val changed: Int,
    val defaults: Int
) : Function2<q0.l_2, Int, Unit> {
    override fun invoke(composer: q0.l_2, force: Int) {
        // Replays the call with the captured arguments. The incoming flags are ignored, and bit 0
        // is set on the saved changed value before it goes through Lb.f_2.c.
        ToolbarComposables.showTopAppBar(
            modifier, elevation, leadingIcon, onClick, content, icon, title,
            composer, Lb.f_2.c(changed or 1), defaults
        )
    }
}
