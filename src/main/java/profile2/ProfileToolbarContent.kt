package profile2

import androidx.compose.runtime.Composable
import components.ZIconButton
import icons.AppIcons
import icons.IconSource
import app.nav.graph.Destination

/**
 * Toolbar actions: one settings button that navigates to Destination.Settings.
 */
@Composable
internal fun ProfileToolbarContent(
    handleNav: (Destination) -> Unit
) {
    ZIconButton(
        icon = IconSource.Resource(AppIcons.settings),
        onClick = { handleNav(Destination.Settings) }
    )
}
