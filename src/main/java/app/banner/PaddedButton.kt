package app.banner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.ThemeAccessors

/**
 * A borderless text button in the accent colour, ButtonSize high. padded keeps the usual button
 * content padding; without it the label sits flush with the button's edges.
 */
@Composable
fun PaddedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Medium,
    padded: Boolean = false,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier.height(size.height),
        contentPadding = if (padded) ButtonDefaults.TextButtonContentPadding else PaddingValues(0.dp),
    ) {
        Text(text = text, color = ThemeAccessors.getColors().primary.main, style = ThemeAccessors.getTypography().label)
    }
}
