/*
 * Holds the two icon bodies that showBalanceRow passes to AnimatedVisibility. Each draws a 16 dp
 * vector icon filled with a horizontal gradient of the current style's accent colors, read when
 * the content composes.
 */
package app.wallet.transfer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.icon.AppIcons
import app.icon.Icon
import app.theme2.StyleLocal

internal object TransferAnimations {

    @JvmStatic
    val showIconContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            Icon.Vector(AppIcons.Eye),
            Brush.horizontalGradient(StyleLocal.localStyle.current.gradient.accent),
            Modifier.size(16.dp)
        )
    }

    /**
     * Same gradient and size as showIconContent; only the HideBalance vector differs.
     */
    @JvmStatic
    val hideIconContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            Icon.Vector(AppIcons.HideBalance),
            Brush.horizontalGradient(StyleLocal.localStyle.current.gradient.accent),
            Modifier.size(16.dp)
        )
    }
}
