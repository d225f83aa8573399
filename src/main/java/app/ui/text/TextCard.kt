package app.ui.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import app.theme2.StyleLocal

/** A plain card holding one line of body text. */
@Composable
fun TextCard(text: String, modifier: Modifier = Modifier) {
    ZCard(modifier = modifier.fillMaxWidth()) {
        Text(
            text = text,
            modifier = Modifier.padding(16.dp),
            color = StyleLocal.current.colors.neutral.dark3,
            style = StyleLocal.current.typography.body
        )
    }
}
