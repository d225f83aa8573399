/*
 * Renders a toggle card: a one-line title above an outlined, rounded row that holds up to three
 * lines of description and a switch. A tap anywhere on the row calls onCheckedChange with the
 * opposite of the current checked value. The switch only moves when the caller passes the new
 * value back in. Colors, shapes and text styles all come from StyleLocal.localStyle.
 */
package profile.security

import app.theme2.card
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal
import app.banner.Switch as ToggleSwitch
import androidx.compose.foundation.layout.ColumnScope
import app.ui.util.withTitleTextStyle

class ToggleCardContent(
    private val titleResId: Int,
    private val onCheckedChange: (Boolean) -> Unit,
    private val checked: Boolean,
    private val descriptionResId: Int,
) {

    @Composable
    operator fun ColumnScope.invoke() {
        // Keying remember on both the callback and checked rebuilds the lambda whenever either one
        // changes. Example: checked=false sends true on tap, and once the caller passes true the
        // new lambda sends false. Without checked as a key, the lambda would keep sending the old
        // value.
        val onClick = remember(onCheckedChange, checked) {
            { onCheckedChange(!checked) }
        }
        Column(
            modifier = Modifier
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = stringResource(titleResId),
                color = StyleLocal.localStyle.current.colors.title.main,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = StyleLocal.localStyle.current.typography.title.withTitleTextStyle()
            )

            // Modifier order matters here. clip comes before background so the fill follows the
            // card shape, and border uses the same shape. clickable comes before padding, so the
            // touch area and ripple cover the whole row, padding included.
            Row(
                modifier = Modifier
                    .clip(StyleLocal.localStyle.current.shape.card)
                    .background(StyleLocal.localStyle.current.colors.surface.background)
                    .border(
                        1.dp,
                        StyleLocal.localStyle.current.colors.outline.border,
                        StyleLocal.localStyle.current.shape.card
                    )
                    .clickable(onClick = onClick)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the description take the remaining width while the switch keeps
                // its own size.
                Text(
                    text = stringResource(descriptionResId),
                    modifier = Modifier.weight(1f),
                    color = StyleLocal.localStyle.current.colors.body.main,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = StyleLocal.localStyle.current.typography.body
                )

                // No handler is given to the switch, so the row's clickable is the only path that
                // changes the value.
                ToggleSwitch(
                    checked = checked,
                    onCheckedChange = null,
                )
            }
        }

    }

}
