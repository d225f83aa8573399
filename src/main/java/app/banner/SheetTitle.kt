package app.banner

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.StyleLocal
import app.ui.util.withTitleTextStyle

/** The bold title line at the top of a bottom sheet. */
@Composable
fun SheetTitle(title: String, modifier: Modifier = Modifier) {
    Text(
        title,
        modifier,
        color = StyleLocal.localStyle.current.colors.text.primary,
        style = StyleLocal.localStyle.current.typography.title.withTitleTextStyle(),
    )
}
