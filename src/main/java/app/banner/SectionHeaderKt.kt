package app.banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icon.ColorPalette as IconIds
import app.icon.Icon
import app.icon.TintedIcon
import app.theme2.StyleLocal
import app.ui.util.emphasized

/**
 * Section header as TitledSection calls it: a start-aligned title with an optional info icon
 * (onInfoClick) and an optional trailing action icon (onActionClick), then an optional subtitle.
 * A disabled header takes no clicks.
 */
@Composable
fun showNavigationBar(
    title: String,
    enabled: Boolean,
    showInfo: Boolean,
    showAction: Boolean,
    onInfoClick: () -> Unit,
    onActionClick: () -> Unit,
    subtitle: String?,
    titleMaxLines: Int,
    subtitleMaxLines: Int,
    modifier: Modifier = Modifier,
) {
    val style = StyleLocal.current
    Column(modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                title, Modifier.weight(1f, fill = false), style.colors.text.primary,
                overflow = TextOverflow.Ellipsis, maxLines = titleMaxLines, style = style.typography.title.emphasized()
            )
            if (showInfo) {
                TintedIcon(
                    Icon.Vector(IconIds.info), Modifier.clip(CircleShape).clickable(enabled) { onInfoClick() },
                    size = 16.dp, tint = style.colors.text.secondary
                )
            }
            if (showAction) {
                TintedIcon(
                    Icon.Drawable(IconIds.editorIcon), Modifier.clip(CircleShape).clickable(enabled) { onActionClick() },
                    size = 20.dp, tint = style.colors.text.primary
                )
            }
        }
        AnimatedVisibility(visible = !subtitle.isNullOrBlank()) {
            Text(
                subtitle ?: "", color = style.colors.text.secondary, overflow = TextOverflow.Ellipsis,
                maxLines = subtitleMaxLines, style = style.typography.label
            )
        }
    }
}
