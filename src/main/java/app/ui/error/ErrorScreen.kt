package app.ui.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.banner.LabeledButton
import app.banner.LabeledIconButton
import app.theme2.StyleLocal

/**
 * A full-screen error: the icon over the title and the message, then the main button and, when
 * secondaryButtonText is not null, a second outlined one.
 */
@Composable
fun ErrorScreen(
    icon: Int,
    title: String,
    message: String,
    buttonText: String,
    secondaryButtonText: String?,
    onClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val style = StyleLocal.current
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(icon), contentDescription = null)
        Text(text = title, color = style.colors.primary.value, style = style.typography.title, textAlign = TextAlign.Center)
        Text(text = message, color = style.colors.secondary.value, style = style.typography.body, textAlign = TextAlign.Center)
        LabeledButton(buttonText, onClick)
        secondaryButtonText?.let { LabeledIconButton(it, onSecondaryClick) }
    }
}
