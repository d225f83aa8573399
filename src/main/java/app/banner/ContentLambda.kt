package app.banner

import androidx.compose.ui.Modifier

class ContentLambda(
    val modifier: Modifier?,
    val color: Long,
    val content: (Z.o_2, q0.l_2, Int) -> Unit,
    val changed: Int,
    val defaults: Int
) : Function2<q0.l_2, Int, Unit> {
    /**
     * Re-runs coloredButton with the resolved modifier and colour, always setting bit 0 of the
     * saved changed flags.
     */
    override fun invoke(composer: q0.l_2, force: Int) {
        ButtonComposables.coloredButton(modifier, color, content, composer, Lb.f_2.c(changed or 1), defaults)
    }
}
