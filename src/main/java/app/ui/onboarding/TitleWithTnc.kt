/*
 * Draws a header row with a tinted icon and a title, followed by a tappable terms-of-use link.
 * Colors, typography and the link's gradient come from the current style, read from
 * StyleLocal.localStyle during composition.
 */
package app.ui.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icon.Icon.Drawable
import app.icon.TintedIcon
import app.theme2.StyleLocal
import app.ui.util.withDefaultTextStyle

@Composable
fun TitleWithTnc(
    title: String,
    onTncClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer row sets no horizontal arrangement, so the link sits right after the title group
    // and is not pushed to the far end. fillMaxWidth only widens the row itself.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon and title are grouped so that the 8 dp gap applies between those two only.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TintedIcon(
                icon = Drawable(R.drawable.no_execution),
                size = 20.dp,
                tint = StyleLocal.localStyle.current.colors.text.primary,
            )
            Text(
                text = title,
                color = StyleLocal.localStyle.current.colors.text.primary,
                style = StyleLocal.localStyle.current.typography.title.withDefaultTextStyle(),
            )
        }

        // Padding comes before clickable, so the 8 dp padding lies outside the touch area. The
        // link style is copied with a linear-gradient brush built from the primary gradient
        // colors.
        Text(
            text = stringResource(R.string.terms_of_use),
            modifier = Modifier
                .padding(8.dp)
                .clickable(onClick = { onTncClick() }),
            style = StyleLocal.localStyle.current.typography.link.withDefaultTextStyle()
                .copy(brush = Brush.linearGradient(StyleLocal.localStyle.current.gradient.primary)),
        )
    }
}
