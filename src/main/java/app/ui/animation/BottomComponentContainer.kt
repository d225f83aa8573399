package app.ui.animation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.ThemeAccessors

/**
 * Bar pinned under a screen's content (trade buttons, login prompt): its content on the primary
 * background, padded 16dp, across the full width.
 */
@Composable
fun BottomComponentContainer(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier.fillMaxWidth().background(ThemeAccessors.getColors().background.primary).padding(16.dp),
        content = content
    )
}
