/*
 * Shows or hides the close icon with AnimatedVisibility's default animations, passing its scope to
 * CloseIconContent, whose button calls onNavigateUp when tapped.
 */
package app.filter.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class ToolbarContent(
    private val visible: Boolean,
    private val onNavigateUp: () -> Unit,
) {
    @Composable
    operator fun RowScope.invoke() {
        AnimatedVisibility(visible = visible) {
            with(CloseIconContent(onNavigateUp)) { this@AnimatedVisibility.invoke() }
        }
    }
}
