/*
 * Draws message cards in two forms: showAlert shows a title and a text message, and
 * showContentDialog shows a title and composable content from the caller. Both read the toast
 * palette and a compact flag from StyleLocal.localStyle and map the MessageType to a
 * ToastTypeColor through colorsFor. Each then builds a Surface holding a Column whose first Row
 * has the alert icon, the title and an optional close icon. Each function builds this layout in
 * full, so a change to it must be made in both.
 */
package app.banner

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.icon.AppIcons
import androidx.compose.material3.Icon
import app.theme2.card
import app.theme2.StyleLocal
import app.theme2.ThemeAccessors
import app.ui.util.bold
import app.ui.util.thenIf
import theme.ToastColors

// Picks background, border, accent and message colors for the given message type.
fun colorsFor(type: MessageType, toastColors: ToastColors): ToastTypeColor = when (type) {
    // The when is an expression with no else branch, so adding a MessageType value needs a branch
    // here or the code no longer compiles. All three branches pass the four colors in the same
    // order.
    MessageType.Error -> ToastTypeColor(
        toastColors.errorBackground,
        toastColors.errorBorder,
        toastColors.errorAccent,
        toastColors.errorMessage,
    )

    MessageType.Info -> ToastTypeColor(
        toastColors.infoBackground,
        toastColors.infoBorder,
        toastColors.infoAccent,
        toastColors.infoMessage,
    )

    MessageType.Success -> ToastTypeColor(
        toastColors.successBackground,
        toastColors.successBorder,
        toastColors.successAccent,
        toastColors.successMessage,
    )
}

@Composable
fun showAlert(
    title: String,
    message: String,
    type: MessageType,
    modifier: Modifier = Modifier,
    elevated: Boolean = true,
    onClose: (() -> Unit)? = null,
) {
    // The palette comes from a composition local, so a style provided higher in the tree changes
    // every color below it.
    val palette = StyleLocal.localStyle.current.colors.toast
    // Compact style gives a 16 dp icon and normal style a 24 dp one. The border goes the other
    // way: 0.5 dp when compact and 2 dp otherwise.
    val iconSize = if (!StyleLocal.localStyle.current.isCompact) 24.dp else 16.dp
    val borderWidth = if (StyleLocal.localStyle.current.isCompact) 0.5.dp else 2.dp
    val colors: ToastTypeColor = colorsFor(type, palette)
    // elevated only switches the shadow between 8 dp and 0 dp. The caller's modifier goes on the
    // Surface, not on the inner Column.
    Surface(
        modifier = modifier,
        shape = ThemeAccessors.shapes.card,
        color = colors.background,
        shadowElevation = if (elevated) 8.dp else 0.dp,
        border = BorderStroke(borderWidth, colors.border),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When not compact, the icon is given the border color as a background and 2 dp of
                // padding through thenIf, and is tinted with the primary text color. When compact,
                // it is tinted with the accent. This flag is read from ThemeAccessors, while the
                // size and border width above are read from StyleLocal.
                Icon(
                    AppIcons.Alert,
                    modifier = Modifier
                        .size(iconSize)
                        .clip(ThemeAccessors.shapes.small)
                        .thenIf(!ThemeAccessors.isCompact) { background(colors.border) }
                        .thenIf(!ThemeAccessors.isCompact) { padding(2.dp) },
                    contentDescription = null,
                    tint = if (ThemeAccessors.isCompact) colors.accent else ThemeAccessors.colors.text.primary,
                )
                // weight(1f) gives the title all the width the icons leave, which pushes the close
                // icon to the end of the row.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = colors.accent,
                    style = ThemeAccessors.typography.label.bold(),
                )
                // When onClose is null no close icon is drawn. The close icon is always 20 dp,
                // whether or not the style is compact.
                if (onClose != null) {
                    Icon(
                        AppIcons.Close,
                        modifier = Modifier.size(20.dp).clickable { onClose() },
                        contentDescription = null,
                        tint = if (ThemeAccessors.isCompact) colors.accent else ThemeAccessors.colors.icon.secondary,
                    )
                }
            }
            // A blank message such as "" or "  " draws no Text, so the title row stands alone.
            if (message.isNotBlank()) {
                Text(
                    text = message,
                    color = colors.message,
                    style = ThemeAccessors.typography.body,
                )
            }
        }
    }
}

@Composable
fun showContentDialog(
    title: String,
    content: @Composable () -> Unit,
    type: MessageType,
    modifier: Modifier = Modifier,
    elevated: Boolean = true,
    onClose: (() -> Unit)? = null,
    showIcon: Boolean = true,
) {
    val palette = StyleLocal.localStyle.current.colors.toast
    val iconSize = if (!StyleLocal.localStyle.current.isCompact) 24.dp else 16.dp
    val borderWidth = if (StyleLocal.localStyle.current.isCompact) 0.5.dp else 2.dp
    val colors: ToastTypeColor = colorsFor(type, palette)
    Surface(
        modifier = modifier,
        shape = ThemeAccessors.shapes.card,
        color = colors.background,
        shadowElevation = if (elevated) 8.dp else 0.dp,
        border = BorderStroke(borderWidth, colors.border),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With showIcon false the alert icon is dropped and the title comes first in the
                // row.
                if (showIcon) Icon(
                    AppIcons.Alert,
                    modifier = Modifier
                        .size(iconSize)
                        .clip(ThemeAccessors.shapes.small)
                        .thenIf(!ThemeAccessors.isCompact) { background(colors.border) }
                        .thenIf(!ThemeAccessors.isCompact) { padding(2.dp) },
                    contentDescription = null,
                    tint = if (ThemeAccessors.isCompact) colors.accent else ThemeAccessors.colors.text.primary,
                )
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = colors.accent,
                    style = ThemeAccessors.typography.label.bold(),
                )
                if (onClose != null) {
                    Icon(
                        AppIcons.Close,
                        modifier = Modifier.size(20.dp).clickable { onClose() },
                        contentDescription = null,
                        tint = if (ThemeAccessors.isCompact) colors.accent else ThemeAccessors.colors.icon.secondary,
                    )
                }
            }
            // content is always invoked, and what it emits follows the title row as more Column
            // children, spaced 4 dp apart.
            content()
        }
    }
}
