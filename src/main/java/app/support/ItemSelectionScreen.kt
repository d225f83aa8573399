/*
 * Builds the support screen: a scaffold whose top bar shows the support title and a back arrow
 * wired to onNavigateUp, with a SupportMenu as its body. Each of the menu's four callbacks reports
 * one SupportAction to onItemClick, so the caller decides where each choice leads.
 */
package app.support

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.banner.showToolbar
import app.icon.ColorPalette
import app.icon.Icon
import app.ui.animation.Scaffold
import profile.ProfileLocal

/**
 * Keeps no state of its own; the only value it reads is the session flag from the current profile.
 */
@Composable
fun ScreenContent(
    onNavigateUp: () -> Unit,
    onItemClick: (SupportAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The flag is read inside the content lambda, so the menu's visible flag follows
    // isActiveSession on each recomposition.
    Scaffold(
        modifier = modifier,
        topBar = {
            showToolbar(
                title = stringResource(R.string.settings_support),
                onClick = onNavigateUp,
                icon = Icon.Drawable(ColorPalette.arrowBack)
            )
        }
    ) { paddingValues ->
        val uiTheme = ProfileLocal.current.userConfig.isActiveSession

        // Scaffold padding is applied first so the extra
        // 16dp/20dp inset starts below the top bar.
        app.support.SupportMenu(
            visible = uiTheme,
            onChat = { onItemClick(SupportAction.Chat) },
            onRaiseTicker = { onItemClick(SupportAction.RaiseTicket) },
            onMyTickets = { onItemClick(SupportAction.MyTickets) },
            onHelpCenter = { onItemClick(SupportAction.HelpCenter) },
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = 16.dp, vertical = 20.dp),
        )
    }
}
