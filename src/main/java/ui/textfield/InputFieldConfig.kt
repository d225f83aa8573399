/*
 * Declares the styling lookups an input field reads during composition: given its enabled, focus
 * and error flags, an implementation supplies icon tint, stroke colours, background and shadow
 * elevation.
 */
package ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

interface InputFieldConfig {
    @Composable
    fun iconTint(enabled: Boolean, isFocussed: Boolean): State<Color>

    @Composable
    fun strokeColors(enabled: Boolean, isError: Boolean, isFocused: Boolean): List<Color>

    @Composable
    fun backgroundColor(enabled: Boolean): State<Color>

    @Composable
    fun shadowElevation(isFocused: Boolean): State<Dp>
}
