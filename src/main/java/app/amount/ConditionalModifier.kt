/*
 * Makes a given modifier clickable: kind 0 uses onClick directly, and any other kind wraps it in
 * ClickCallback with the argument 7.
 */
package app.amount

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

class ConditionalModifier(val kind: Int, val onClick: Function0<Unit>) :
    Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier {
        return when (kind) {
            0 -> modifier.clickable(onClick = onClick)
            else -> modifier.clickable(onClick = ClickCallback(
                7,
                onClick
            ))
        }
    }
}
