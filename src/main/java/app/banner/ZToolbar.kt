package app.banner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.icon.Icon

/**
 * The app's toolbar: showToolbar under the names screens pass. actions (also passed as content or
 * navActions) sit at the end of the bar; onNavigationClick is the navigation icon's click.
 */
@Composable
fun ZToolbar(
    title: String,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    onNavigationClick: () -> Unit = {},
    navigationIcon: Icon? = null,
    content: @Composable RowScope.() -> Unit = actions,
    navActions: @Composable RowScope.() -> Unit = content
) = showToolbar(title, modifier, navActions, onClick = onNavigationClick, icon = navigationIcon)
