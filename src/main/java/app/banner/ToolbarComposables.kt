/*
 * Builds a themed top app bar in Jetpack Compose, with a divider under it and caller content
 * below. showToolbar wraps a plain string title in a single-line Text and passes everything else
 * to showTopAppBar. showTopAppBar lays out a Column holding the Material3 TopAppBar, a 1.dp
 * divider line and the content slot. The navigation slot shows showIconButton, a circular
 * clickable box, only when an icon is given. Colors and the title text style come from
 * LocalAppTheme when the code composes.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.icon.AppIcon
import app.icon.IconImage
import app.icon.TintedIconImage
import app.text.toTextStyle
import app.theme.LocalAppTheme

/**
 * A toolbar that displays a single-line text title, an optional navigation icon and actions.
 *
 * @param title The text to display as the title.
 * @param modifier The modifier to apply to the toolbar container.
 * @param actions The actions to display at the end of the toolbar.
 * @param actionSpacing The horizontal spacing between the actions.
 * @param onClick Called when the navigation icon is clicked.
 * @param content Content shown below the toolbar.
 * @param icon An optional navigation icon shown at the start of the toolbar.
 */
@Composable
fun showToolbar(
    title: String,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    actionSpacing: Dp = 16.dp,
    onClick: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit = {},
    icon: AppIcon? = null
) {
    // The same onClick is handed to the navigation icon, so it has no effect unless icon is
    // non-null.
    showTopAppBar(
        modifier = modifier,
        actionSpacing = actionSpacing,
        actions = actions,
        onClick = onClick,
        content = content,
        icon = icon
    ) {
        // With maxLines = 1 and Ellipsis, a long title is cut off with an ellipsis instead of
        // wrapping to a second line.
        Text(title, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}

/**
 * Lays out the toolbar from slot lambdas, and the title slot takes any composable row, so callers
 * can put more than text in it. The opt-in is needed because Material3 marks TopAppBar as
 * experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showTopAppBar(
    modifier: Modifier = Modifier,
    actionSpacing: Dp = 16.dp,
    actions: @Composable RowScope.() -> Unit = {},
    onClick: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit = {},
    icon: AppIcon? = null,
    title: @Composable RowScope.() -> Unit
) {
    // The Column stacks bar, divider and content from top to bottom. The caller's modifier applies
    // to this whole stack, not only to the bar.
    Column(modifier = modifier) {
        TopAppBar(
            title = {
                CompositionLocalProvider(
                    LocalTextStyle provides toTextStyle(LocalAppTheme.current.typography.title)
                        .copy(color = LocalAppTheme.current.colors.text.primary)
                ) {
                    // Text in the title slot picks up the theme's title style and primary text
                    // color through LocalTextStyle, unless it sets its own style.
                    Row { title() }
                }
            },
            navigationIcon = {
                if (icon != null) {
                    // The 12.dp start padding moves the button in from the bar's leading edge.
                    // When icon is null, the slot stays empty.
                    showIconButton(
                        icon,
                        onClick = onClick,
                        modifier = Modifier.padding(start = 12.dp)
                    )
                }
            },
            actions = {
                Row(
                    modifier = Modifier.padding(end = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(actionSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The actions get their own Row so that actionSpacing sets the gap between
                    // them. For example, two actions with the default 16.dp sit 16.dp apart, with
                    // 12.dp of padding after the last one.
                    actions()
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = LocalAppTheme.current.colors.toolbar.primary,
                navigationIconContentColor = LocalAppTheme.current.colors.iconButton.secondary,
                titleContentColor = LocalAppTheme.current.colors.text.primary
            )
        )
        // Divider line below the bar
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(LocalAppTheme.current.colors.divider.primary)
        )
        // content runs in the Column's scope, so it shows below the divider and can use
        // ColumnScope modifiers such as weight.
        content()
    }
}

/**
 * Draws a circular icon button with its background color from LocalAppTheme. When enabled is true,
 * the icon uses the accent tint at a fixed 20.dp, so the size argument only takes effect when
 * enabled is false.
 */
@Composable
fun showIconButton(
    icon: AppIcon,
    size: Dp = 20.dp,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(4.dp),
) {
    // The wrapper lambda is remembered with onClick as its key. It is recreated only when a
    // different onClick instance is passed.
    val clickAction = remember(onClick) { { onClick() } }
    // Modifier order matters here. Because clip comes before background and clickable, both the
    // fill and the click ripple are cut to a circle. Padding comes last, so the padded area still
    // responds to clicks.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(LocalAppTheme.current.colors.iconButton.primary)
            .clickable(onClick = clickAction)
            .padding(contentPadding)
    ) {
        if (enabled) {
            // Fixed-size icon drawn with a tint filter
            TintedIconImage(
                icon,
                ColorFilter.tint(LocalAppTheme.current.palette.accent),
                Modifier.size(20.dp)
            )
        } else {
            // This branch passes the caller's size and the theme's secondary icon-button tint to
            // IconImage.
            IconImage(
                icon = icon,
                size = size,
                tint = LocalAppTheme.current.colors.iconButton.secondary
            )
        }
    }
}
