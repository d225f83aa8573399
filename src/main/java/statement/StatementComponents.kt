/*
 * Two stateless rows for a statement screen: an empty-state message with a round icon badge over a
 * title and description, and a selectable statement-type row with a remote icon, a title and a
 * checkbox. Colors, shapes and type come from the current StyleLocal style or from the appColors,
 * appShapes and appTypography helpers. The selectable row never stores its own state: the caller
 * passes checked and gets the toggled value back through onCheckChange.
 */
package statement

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.banner.Checkbox
import app.icon.ColorPalette
import style.asGradient
import app.ui.util.emphasized
import app.theme2.StyleLocal
import theme.appColors
import theme.appShapes
import theme.appTypography

@Composable
fun EmptyStatementMessage(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The clip comes before the background so the fill is circular; 16dp padding around the
        // 32dp icon makes the badge at least 64dp wide.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(StyleLocal.localStyle.current.colors.surface.base)
                .padding(16.dp)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            // The icon is decorative, so a null contentDescription leaves screen readers with only
            // the two texts.
            Icon(
                painter = painterResource(ColorPalette.emptyStatement),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = StyleLocal.localStyle.current.colors.accent.strong(),
            )
        }
        Column(
            modifier = Modifier.padding(vertical = 8.dp),
        ) {
            // The title uses emphasized body text in the primary color; the description below uses
            // plain body text in the secondary color.
            Text(
                text = stringResource(R.string.statement_empty),
                color = StyleLocal.localStyle.current.colors.textPrimary.base,
                style = StyleLocal.localStyle.current.typography.body.emphasized(),
            )
            Text(
                text = stringResource(R.string.statement_empty_description),
                color = StyleLocal.localStyle.current.colors.textSecondary.base,
                style = StyleLocal.localStyle.current.typography.body,
            )
        }
    }
}

/**
 * Tapping anywhere on the row and tapping the checkbox both report the same toggled value, so the
 * caller updates checked in one place.
 */
@Composable
fun StatementTypeItem(
    title: String,
    iconUrl: String,
    checked: Boolean,
    onCheckChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Checked items get the selection gradient border, the others a solid one
    val borderColors = if (checked) {
        StyleLocal.localStyle.current.gradients.selection
    } else {
        // asGradient turns the single border color into the same form as the selection gradient,
        // so both branches can feed Brush.linearGradient.
        StyleLocal.localStyle.current.colors.border.strong.asGradient()
    }
    // The row is clipped before clickable so the press ripple stays inside the rounded shape, and
    // padding comes last so the 12dp inset sits inside the border and background.
    Row(
        modifier = modifier
            .clip(appShapes().medium)
            .clickable { onCheckChange(!checked) }
            .border(1.dp, Brush.linearGradient(borderColors), MaterialTheme.shapes.small)
            .background(appColors().surface.subtle)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 8dp padding on each side of the 28dp box leaves 12dp for the icon.
        Box(
            modifier = Modifier
                .size(28.dp)
                .clip(appShapes().small)
                .border(1.dp, appColors().border.strong, appShapes().small)
                .background(appColors().surface.subtle)
                .padding(8.dp),
        ) {
            // Coil loads the icon from iconUrl, and the tint draws every icon in the muted icon
            // color whatever colors the source image has.
            AsyncImage(
                model = iconUrl,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                colorFilter = ColorFilter.tint(appColors().icon.muted),
            )
        }
        // weight(1f) gives the title all width left after the icon and checkbox, which keeps the
        // checkbox at the end; long titles are cut to one line with an ellipsis.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = if (checked) appTypography().body.emphasized() else appTypography().body,
        )
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckChange,
        )
    }
}
