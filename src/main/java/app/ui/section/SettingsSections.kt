/*
 * Provides two containers for settings screens that stack a header above content supplied by the
 * caller. TitledSection shows a navigation-bar header, with an optional close button and loading
 * bar, above the content. It passes its title, info, action and line-limit settings straight to
 * showNavigationBar. LeadingIconSection instead starts with an optional separator and an optional
 * full-width divider, then a fixed 20dp gap. Both add 20dp bottom padding to the caller's modifier
 * and put 16dp horizontal padding around the content.
 */
package app.ui.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.showNavigationBar
import app.banner.spacerHeight
import app.theme2.StyleLocal

@Composable
fun TitledSection(
    title: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    showInfo: Boolean = false,
    showAction: Boolean = false,
    onInfoClick: () -> Unit = {},
    onActionClick: () -> Unit = {},
    subtitle: String? = null,
    titleMaxLines: Int = 2,
    subtitleMaxLines: Int = 2,
    isLoading: Boolean = false,
    onCloseClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // spacedBy(20.dp) puts 20dp between each pair of visible children: header, loading bar and
    // content. When isLoading is false, one 20dp gap remains between header and content.
    Column(
        modifier = modifier.padding(bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A close button, when given, sits at the header's end; a loading bar runs under it.
        Box(modifier = Modifier.fillMaxWidth()) {
            // The header is drawn first in the Box, so a close button drawn after it is layered on
            // top at the top-end corner.
            showNavigationBar(
                title = title,
                enabled = enabled,
                showInfo = showInfo,
                showAction = showAction,
                onInfoClick = onInfoClick,
                onActionClick = onActionClick,
                subtitle = subtitle,
                titleMaxLines = titleMaxLines,
                subtitleMaxLines = subtitleMaxLines
            )
            if (onCloseClick != null) {
                IconButton(onClick = onCloseClick, modifier = Modifier.align(Alignment.TopEnd)) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
        }
        // Shown only while isLoading is true; its 16dp side inset matches the inset around the
        // content.
        if (isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp))
        }
        Box(modifier = modifier.padding(horizontal = 16.dp)) {
            content()
        }
    }
}

@Composable
fun LeadingIconSection(
    showSeparator: Boolean,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
    content: @Composable () -> Unit
) {
    // This Column has no spacedBy, so apart from the bottom padding the only vertical gap is the
    // fixed spacer below.
    Column(
        modifier = modifier.padding(bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showSeparator) {
            app.banner.showSeparator(Modifier.padding(top = 16.dp))
        }
        // showSeparator and showDivider are checked separately, so both can appear, with the
        // separator above the divider.
        if (showDivider) {
            // 1dp line across the full width
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(StyleLocal.current.colors.divider.toColor())
            )
        }
        // Always adds 20 units of space before the content, even when neither the separator nor
        // the divider is shown.
        spacerHeight(20f)
        Box(modifier = modifier.padding(horizontal = 16.dp)) {
            content()
        }
    }
}
