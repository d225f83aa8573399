/*
 * Builds a follow-us section as a ColumnScope content lambda. The section is a padded column with
 * a one-line heading in the secondary text colour, above a row of circular link icons. Each icon
 * hands its URL to the caller's onLinkClick, so opening the link is left to the caller.
 */
package app.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.theme2.ThemeAccessors
import app.ui.util.withTitleTextStyle

/**
 * Returns the lambda instead of emitting UI, so the caller must invoke it inside a ColumnScope
 * during composition.
 */
fun LinkListContent(
    onLinkClick: (String) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.follow_us),
            color = ThemeAccessors.colors.text.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = withTitleTextStyle(ThemeAccessors.typography.titleMedium)
        )
        // SpaceEvenly spreads the icons, however many there are, across the full width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each entry of links destructures into an icon resource and a URL. Every icon is
            // clipped to a 28dp circle and passes only its own URL on click.
            links.map { (iconRes, url) ->
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(28.dp)
                        .clickable { onLinkClick(url) }
                )
            }
        }
    }
}
