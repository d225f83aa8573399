/*
 * Packs the arguments of one showIconButton call into an object that can be run later with a
 * Composer and an Int of flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.banner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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
    override fun invoke(composer: Composer, force: Int) {
        // A null modifier becomes the empty Modifier, null padding becomes 4 dp on every side, and
        // size is read as dp.
        val body: @Composable () -> Unit = {
            showIconButton(
                icon, size.dp, onClick, modifier ?: Modifier, enabled, colors ?: PaddingValues(4.dp)
            )
        }
        // The composable body is called as a Composer-and-flags function, with 1 ORed into changed
        // before updateChangedFlags.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, updateChangedFlags(changed or 1))
    }
}
