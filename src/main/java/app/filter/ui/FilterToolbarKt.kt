/*
 * Builds the filter toolbar. The back icon calls onNavigateUp, and the navigation actions run
 * ToolbarContent in the toolbar's row scope, so a close icon shows only while visible is true and
 * a tap on it calls onFilterClick.
 */
package app.filter.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.banner.ZToolbar
import app.icon.ColorPalette
import app.icon.Icon

@Composable
internal fun FilterToolbar(
    visible: Boolean,
    onNavigateUp: () -> Unit,
    onFilterClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ZToolbar(
        title = stringResource(R.string.core2_res_string_global_filter),
        modifier = modifier,
        navActions = {
            with(ToolbarContent(visible, onFilterClick)) { this@ZToolbar.invoke() }
        },
        navigationIcon = Icon.Drawable(ColorPalette.back),
        onNavigationClick = onNavigateUp,
    )
}
