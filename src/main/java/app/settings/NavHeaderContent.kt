package app.settings

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ZIconButton
import app.banner.showToolbar
import app.icon.Icon
import app.nav.graph.Destination
import app.theme2.StyleLocal
import icons.AppIcons

/**
 * Top bar of the account screen: back on the left; the home button (a spinner while a refresh
 * runs) and the security button only while showOnLeadingEnd, that is with a session.
 */
@Composable
fun NavHeaderContent(
    onNavAction: (Destination) -> Unit,
    onHomeAction: () -> Unit,
    isRefreshing: Boolean,
    showOnLeadingEnd: Boolean,
    modifier: Modifier = Modifier,
) {
    showToolbar(
        title = stringResource(R.string.account),
        modifier = modifier,
        actions = {
            if (showOnLeadingEnd) {
                if (isRefreshing) CircularProgressIndicator(Modifier.size(18.dp), color = StyleLocal.current.colors.brand.primary, strokeWidth = 2.dp)
                else ZIconButton(Icon.Drawable(AppIcons.menu), onHomeAction)
                ZIconButton(Icon.Drawable(AppIcons.settings), { onNavAction(Destination.Security) })
            }
        },
        onClick = { onNavAction(Destination.NavigateUp) },
        icon = Icon.Drawable(AppIcons.back),
    )
}
