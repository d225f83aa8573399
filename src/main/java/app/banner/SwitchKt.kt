/*
 * Wraps the Material 3 Switch with colors taken from StyleLocal.current. The thumb uses brand
 * primary when checked and neutral secondary when unchecked, and both tracks are transparent, so
 * only the border and thumb show. Every other argument is passed through as given, including a
 * null onCheckedChange.
 */
package app.banner

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.StyleLocal
import androidx.compose.material3.Switch as MaterialSwitch

@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {

    val colors = StyleLocal.current
    val checkedThumb = colors.colors.brand.primary
    val checkedTrack = Color.Transparent
    val uncheckedThumb = colors.colors.neutral.secondary
    val checkedBorder = colors.colors.neutral.primaryContainer
    val uncheckedBorder = colors.colors.neutral.surface
    // Disabled-state colors are not given here, so they keep the SwitchDefaults values.
    val switchColors = SwitchDefaults.colors(
        checkedThumbColor = checkedThumb,
        checkedTrackColor = checkedTrack,
        checkedBorderColor = checkedBorder,
        uncheckedThumbColor = uncheckedThumb,
        uncheckedTrackColor = Color.Transparent,
        uncheckedBorderColor = uncheckedBorder
    )
    MaterialSwitch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = switchColors,
        interactionSource = interactionSource
    )
}
