@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.banner

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ContentLambda(
    val modifier: Modifier?,
    val color: Long,
    val content: (ColumnScope, Composer, Int) -> Unit,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Re-runs coloredButton with the resolved modifier and colour, always setting bit 0 of the
     * saved changed flags.
     */
    override fun invoke(composer: Composer, force: Int) {
        ButtonComposables.coloredButton(modifier, color, content, composer, updateChangedFlags(changed or 1), defaults)
    }
}
