/*
 * Builds a wallet-style screen with a toolbar above a two-tab strip whose selection is held by the
 * caller. PackScreen passes its callbacks straight down, and PackTabs turns one Boolean into two
 * checkbox rows, so exactly one tab is ever checked. Clicking a tab only calls a callback. The
 * parent must update overviewSelected for the checked tab to change.
 */
package app.coin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.CheckboxRow
import app.banner.ColorBox
import app.banner.ToggleVisibility
import app.banner.ZToolbar
import app.banner.spacerWidth
import app.icon.ColorPalette
import app.icon.toIcon
import app.theme2.StyleLocal
import app.ui.util.EmptyContentStyle

/**
 * The second row's checked value is the negation of the first, which makes the two rows act as
 * exclusive tabs. The new Boolean from onCheckedChange is ignored, so tapping the tab that is
 * already selected still fires its callback.
 */
@Composable
fun PackTabs(
    overviewSelected: Boolean,
    onOverviewClick: () -> Unit,
    onHistoryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.background(StyleLocal.localStyle.current.colors.background.secondary()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        spacerWidth(12f)
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CheckboxRow(
                text = stringResource(R.string.overview).uppercase(),
                checked = overviewSelected,
                onCheckedChange = { onOverviewClick() },
            )
            CheckboxRow(
                text = stringResource(R.string.history).uppercase(),
                checked = !overviewSelected,
                onCheckedChange = { onHistoryClick() },
            )
        }
        // Bottom border under the tabs
        ColorBox(
            color = StyleLocal.localStyle.current.colors.divider.primary(),
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
        )
    }
}

@Composable
fun PackScreen(
    packName: String,
    amountVisible: Boolean,
    overviewSelected: Boolean,
    onNavigateUp: () -> Unit,
    onAmountVisibilityToggle: (Boolean) -> Unit,
    onOverViewTabClick: () -> Unit,
    onHistoryTabClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // The visibility toggle reports changes through onAmountVisibilityToggle, but its shown
        // state comes only from amountVisible, which the caller owns.
        ZToolbar(
            title = packName,
            content = {
                ToggleVisibility(amountVisible, onAmountVisibilityToggle)
            },
            onNavigationClick = onNavigateUp,
            navigationIcon = ColorPalette.NavigateUp.toIcon(),
        )
        // The ripple override wraps only PackTabs, so the toolbar keeps the surrounding ripple
        // theme.
        CompositionLocalProvider(
            LocalRippleTheme provides EmptyContentStyle
        ) {
            // No modifier is passed here. The screen's modifier applies only to the outer Column.
            PackTabs(
                onOverviewClick = onOverViewTabClick,
                onHistoryClick = onHistoryTabClick,
                overviewSelected = overviewSelected
            )
        }
    }
}
