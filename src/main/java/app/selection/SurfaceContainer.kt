/*
 * Wraps caller content in a themed Surface whose shape and colors come from the style provided
 * through StyleLocal.localStyle, then places that content in a padded, start-aligned Column.
 */
package app.selection

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal
import app.theme2.card

/**
 * Bordered surface that lays out its content in a padded column.
 * The [isSelected] flag switches the surface to the highlight color.
 */
@Composable
fun ContentSurface(
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(12.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable ColumnScope.() -> Unit
) {
    // This is read during composition, so a change to the provided style recomposes this surface.
    val style = StyleLocal.localStyle.current
    val shape = style.shape.card
    val colors = style.colors
    // Selected surfaces use the light accent and others the neutral surface, while the one-dp
    // neutral border stays the same in both states.
    val color = if (isSelected) colors.accent.light() else colors.neutral.surface()
    Surface(
        modifier = modifier,
        shape = shape,
        color = color,
        border = BorderStroke(1.dp, colors.neutral.border()),
        content = {
            Column(
                modifier = Modifier.padding(contentPadding),
                verticalArrangement = verticalArrangement,
                horizontalAlignment = Alignment.Start
            ) {
                // Content runs in the Column's scope, so ColumnScope modifiers such as weight
                // apply inside it.
                content()
            }
        }
    )
}
