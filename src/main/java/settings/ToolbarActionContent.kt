package settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.banner.ToolbarComposables
import app.buysell.ActionEventDispatcher
import app.icon.ColorPalette
import app.icon.Icon
import scanner.ScanResult

/**
 * Trailing action of the settings toolbar: an icon button whose click is
 * forwarded to [onAction].
 */
internal class ToolbarActionContent(
    private val onAction: (ScanResult) -> Unit,
) {
    @Composable
    fun invoke(zToolbar: RowScope) {
        val icon = Icon.Drawable(ColorPalette.actionIcon)
        // Keyed on onAction so a new callback rebuilds the click handler; without the key the
        // remembered dispatcher would keep forwarding to the old callback.
        val onClick = remember(onAction) {
            ActionEventDispatcher(16, onAction as (Any) -> Unit)
        }
        ToolbarComposables.showIconButton(icon = icon, onClick = onClick)
    }
}
