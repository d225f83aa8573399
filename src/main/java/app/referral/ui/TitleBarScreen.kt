/*
 * Draws a full-width top bar inside ContentWithBackground: a back icon button on the left and the
 * given title centered in the remaining width. The bar has a fixed blue fill that also reaches
 * under the status bar. Back taps are passed straight to the caller's onBackClick, and the title's
 * color and typography come from the current StyleLocal style.
 */
package app.referral.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.banner.ToolbarComposables
import app.icon.ColorPalette
import app.icon.Icon
import app.theme2.StyleLocal
import app.ui.util.ContentWithBackground
import app.ui.util.withDefaultTextStyle

@Composable
fun Content(
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // ColorPalette is used directly; its backIcon supplies the drawable for the back button.
    val colorPallete = ColorPalette
    ContentWithBackground {
        // The caller's modifier starts the chain. The background comes before statusBarsPadding,
        // so the blue also fills the status bar area while the icon and title are pushed below it.
        Row(
            verticalAlignment = Alignment.Top,
            modifier = modifier
                .fillMaxWidth()
                .background(Color(0xFF1C4AB7))
                .statusBarsPadding()
                .padding(vertical = 16.dp)
        ) {
            ToolbarComposables.showIconButton(
                icon = Icon.Drawable(colorPallete.backIcon),
                onClick = onBackClick,
                modifier = Modifier
                    .padding(start = 16.dp),
            )
            // The style is read from the composition local here, so the title follows whatever
            // style the enclosing theme provides.
            val styleNow = StyleLocal.localStyle.current

            // weight(1f) gives the text all width left after the padded icon. Centering happens
            // within that space, so the title sits right of the bar's true center because nothing
            // on the right balances the icon.
            Text(
                text = title,
                color = styleNow.colors.text.primary,
                modifier = Modifier
                    .weight(1f),
                style = withDefaultTextStyle(styleNow.typography.title),
                textAlign = TextAlign.Center,
            )
        }
    }
}
