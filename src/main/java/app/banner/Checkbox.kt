/*
 * Draws an animated, themed checkbox. Checkbox turns a Boolean into a ToggleState and a toggle
 * callback, then hands both to CheckboxContent. CheckboxContent can also take the three-way
 * ToggleState directly. The ToggleState drives the stroke width, the fill gradient and whether a
 * check or indeterminate icon is shown. All colors and shapes come from
 * StyleLocal.localStyle.current.
 */
package app.banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme2.StyleLocal
import app.ui.util.colorPair

/**
 * Only ever produces On or Off, so the indeterminate look is reached only by calling
 * CheckboxContent directly.
 */
@Composable
fun Checkbox(
     checked: Boolean,
     onCheckedChange: (Boolean) -> Unit,
     modifier: Modifier = Modifier,
     enabled: Boolean = true,
     readOnly: Boolean = false,
) {
    // The lambda is remembered against both keys so a new lambda is built only when the callback
    // or the checked value changes; it always reports the inverse of the current value.
    CheckboxContent(
        state = if (checked) ToggleState.On else ToggleState.Off,
        onClick = remember(onCheckedChange, checked) { { onCheckedChange(!checked) } },
        modifier = modifier,
        readOnly = readOnly,
        enabled = enabled,
    )
}

/**
 * size is in dp and covers the whole clickable box; with the default 20 and the 2dp padding, the
 * drawn square is 16dp and holds a 12dp icon.
 */
@Composable
fun CheckboxContent(
    state: ToggleState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    size: Float = 20f,
    enabled: Boolean = true,
    ) {

    // The outline animates from 1dp when Off down to 0dp otherwise, so a filled box shows no
    // border.
    val strokeWidth by animateDpAsState(
        targetValue = if (state == ToggleState.Off) 1.dp else 0.dp,
        label = "stroke_width"
    )

    val strokeColor by animateColorAsState(
        targetValue = if (enabled) StyleLocal.localStyle.current.colors.control.enabled
        else StyleLocal.localStyle.current.colors.control.disabled,
        label = "stroke_color"
    )

    // Every branch yields a color list because Brush.linearGradient needs one; single colors are
    // wrapped with colorPair.
    val fillColors = when (state) {
        ToggleState.Off -> Color.Transparent.colorPair()
        else -> if (enabled) StyleLocal.localStyle.current.gradients.accent
        else StyleLocal.localStyle.current.colors.control.disabled.colorPair()
    }

    // Modifier order matters here. Clip and clickable come before size and padding, so the click
    // area and its ripple cover the full size. Background and border come after the padding, so
    // they fill only the inner square. Clicks are accepted unless readOnly; enabled only changes
    // the colors.
    Box(
        modifier = modifier
            .clip(StyleLocal.localStyle.current.shapes.small)
            .clickable(enabled = !readOnly, onClick = remember(onClick) { { onClick() } })
            .size(size.dp)
            .padding(2.dp)
            .background(Brush.linearGradient(fillColors), StyleLocal.localStyle.current.shapes.small)
            .border(strokeWidth, strokeColor, StyleLocal.localStyle.current.shapes.small),
        contentAlignment = Alignment.Center
    ) {
        // The icon fades and scales in for On and Indeterminate, and animates out when the state
        // becomes Off.
        AnimatedVisibility(
            visible = state != ToggleState.Off,
            enter = fadeIn() + scaleIn(),
            exit = fadeOut() + scaleOut()
        ) {
            Icon(
                painter = painterResource(
                    if (state == ToggleState.Indeterminate) R.drawable.ic_checkbox_indeterminate
                    else R.drawable.ic_checkbox_checked
                ),
                contentDescription = "",
                modifier = Modifier.size(12.dp),
                tint = StyleLocal.localStyle.current.colors.control.icon
            )
        }
    }
}
