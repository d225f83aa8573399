/*
 * Wraps ZToolbar for the verification screens and picks its navigation icon and actions based on
 * the campaign. It also emits a theme-update event on TrendingPackFlow when first composed.
 */
package app.kyc.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.banner.ZToolbar
import app.core.TrendingPackFlow
import app.core.UiEvent
import app.icon.ColorPalette
import app.icon.Icon
import app.theme.ThemeMode

@Composable
fun KycToolbar(
    title: String,
    onBackNav: () -> Unit,
    onActionButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    campaign: CampaignManager = CampaignManager.Support,
) {
    // Nothing here reassigns themeMode, so it stays LightMode. The effect below therefore runs
    // once on first composition and emits UpdateTheme(LightMode).
    val themeMode by remember { mutableStateOf<ThemeMode>(ThemeMode.LightMode) }
    // Publishes the toolbar's theme mode unless it follows the system setting.
    LaunchedEffect(themeMode) {
        if (themeMode != ThemeMode.SystemMode) {
            TrendingPackFlow.emit(UiEvent.UpdateTheme(themeMode))
        }
    }

    // The Support campaign gets the support icon as its navigation icon and no action button. Any
    // other campaign gets no navigation icon but gets a TextButton that calls onActionButtonClick.
    val drawable2 = if (campaign == CampaignManager.Support) {
        Icon.Drawable(ColorPalette.supportIcon)
    } else {
        null
    }

    ZToolbar(
        title = title,
        modifier = modifier,
        actions = {
            if (campaign != CampaignManager.Support) {
                TextButton(onClick = onActionButtonClick) {}
            }
        },
        onNavigationClick = onBackNav,
        navigationIcon = drawable2,
    )
}
