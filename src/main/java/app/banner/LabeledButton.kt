package app.banner

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.ThemeAccessors

/**
 * The app's filled button with an upper-cased label. fullWidth stretches it across the parent;
 * rightIcon adds a trailing arrow; isPrimary false gives the outlined form.
 */
@Composable
fun LabeledButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.Medium,
    fullWidth: Boolean = false,
    fontWeight: FontWeight? = null,
    rightIcon: Boolean = false,
    isPrimary: Boolean = true
) {
    if (!isPrimary) return LabeledIconButton(text, onClick, modifier, enabled, size, fullWidth, fontWeight, rightIcon)
    val colors = ThemeAccessors.getColors()
    Button(
        onClick = onClick,
        modifier = modifier.height(size.height).then(if (fullWidth) Modifier.fillMaxWidth() else Modifier),
        enabled = enabled,
        shape = ThemeAccessors.getShape().small,
        colors = ButtonDefaults.buttonColors(containerColor = colors.primary.main)
    ) {
        ButtonLabel(text, fontWeight, rightIcon)
    }
}

/** The outlined (secondary) form of LabeledButton. */
@Composable
fun LabeledIconButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.Medium,
    fullWidth: Boolean = false,
    fontWeight: FontWeight? = null,
    rightIcon: Boolean = false,
    isSell: Boolean = false
) {
    val colors = ThemeAccessors.getColors()
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(size.height).then(if (fullWidth) Modifier.fillMaxWidth() else Modifier),
        enabled = enabled,
        shape = ThemeAccessors.getShape().small,
        border = BorderStroke(1.dp, colors.stroke.primary),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = if (isSell) colors.trade.sell else colors.primary.main)
    ) {
        ButtonLabel(text, fontWeight, rightIcon)
    }
}

@Composable
private fun ButtonLabel(text: String, fontWeight: FontWeight?, rightIcon: Boolean) {
    Text(
        text = text.uppercase(),
        style = ThemeAccessors.getTypography().label,
        fontWeight = fontWeight,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
    if (rightIcon) {
        Icon(Icons.Filled.KeyboardArrowRight, null, Modifier.padding(start = 4.dp).size(16.dp))
    }
}
