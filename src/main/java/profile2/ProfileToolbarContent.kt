package profile2

import androidx.compose.runtime.Composable
import app.banner.ZIconButton
import icons.AppIcons
import app.icon.Icon
import app.nav.graph.Destination

/**
 * Toolbar actions: one settings button that navigates to the security settings.
 */
@Composable
internal fun ProfileToolbarContent(
    handleNav: (Destination) -> Unit
) {
    ZIconButton(
        icon = Icon.Drawable(AppIcons.settings),
        onClick = { handleNav(Destination.Security) }
    )
}
