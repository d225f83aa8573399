package app.coin.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.StyleLocal
import labels.LabelKind
import labels.LabelTone

/** A one-line information label, drawn as [kind] says in the colour of [tone] (CardPreviews shows it). */
@Composable
fun InfoLabel(text: String, kind: LabelKind, tone: LabelTone, modifier: Modifier = Modifier) {
    val style = StyleLocal.localStyle.current
    val color = when (tone) {
        LabelTone.Secondary -> style.colors.secondary.text
    }
    when (kind) {
        LabelKind.Default -> Text(text = text, modifier = modifier, color = color, style = style.typography.subtitle, maxLines = 1)
    }
}
