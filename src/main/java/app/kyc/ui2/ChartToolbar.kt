/*
 * Shows a horizontal row of toolbar icon buttons: a back button and a favourite toggle when asked,
 * then a menu button that is always present. The caller owns all state and actions. The row only
 * picks icons from the flags it is given and forwards clicks.
 */
package app.kyc.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ToolbarComposables
import app.icon.ColorPalette
import app.icon.Icon

@Composable
fun ChartToolbar(
    showLeadingButtons: Boolean,
    navToHistory: () -> Unit,
    isFavourite: Boolean,
    toggleFavourite: () -> Unit,
    showMenu: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // When this flag is false, the back and favourite buttons are both left out, so only the
        // menu button remains.
        if (showLeadingButtons) {
            ToolbarComposables.showIconButton(
                ic = Icon.Drawable(ColorPalette.backIcon),
                action = navToHistory
            )
            // The icon and the selected flag both follow isFavourite, so the button changes look
            // only when the caller passes a new value.
            ToolbarComposables.showIconButton(
                ic = if (isFavourite)
                    Icon.Drawable(ColorPalette.favSelectedIcon) else
                        Icon.Drawable(ColorPalette.favIcon),
                action = toggleFavourite,
                selected = isFavourite
            )
        }


        ToolbarComposables.showIconButton(
            ic = Icon.Drawable(ColorPalette.menuIcon),
            action = showMenu
        )
    }

}
