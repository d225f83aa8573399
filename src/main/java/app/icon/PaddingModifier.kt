/*
 * Wraps uniform padding of a fixed size as a Modifier-to-Modifier function, so it can be passed to
 * applyIf.
 */
package app.icon

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class PaddingModifier(private val size: Dp) : (Modifier) -> Modifier {
    override fun invoke(m: Modifier): Modifier = m.padding(size)
}
