/*
 * Runs the given content with EmptyContentStyle as the ripple theme, so its clickable parts show
 * no visible ripple.
 */
package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun ContentWithBackground(
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalRippleTheme provides EmptyContentStyle,
        content = content)
}
