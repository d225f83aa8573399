/*
 * Holds the preview card's body as a stored composable lambda that PreviewCard passes to ZCard as
 * its content. The layout is a padded row with a circular icon badge on the left and a weighted
 * text column holding a title, a blue banner and a caption. Colors and styles come from
 * ThemeAccessors and texts from string resources.
 */
package app.ui.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralrevik.R
import app.banner.TypedBanner
import app.banner.StatusColor
import app.icon.ColorPalette
import app.ui.util.withLabelTextStyle
import app.theme2.ThemeAccessors

object CardContentHolder {
    /**
     * Typed as a ColumnScope extension to match the content parameter it is passed to. As a val on
     * an object, one lambda instance serves every PreviewCard.
     */
    val previewContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val shape = CircleShape
            // Clip, background and border all use the same CircleShape so the fill and the 1.dp
            // outline follow one circle. The 8.dp padding comes after them, so with the 20.dp icon
            // the badge measures 20 + 8 + 8 = 36.dp across.
            Box(
                modifier = Modifier
                    .clip(shape)
                    .background(ThemeAccessors.colors.surface.subtle, shape)
                    .border(1.dp, ThemeAccessors.colors.border.subtle, shape)
                    .padding(8.dp),
                contentAlignment = Alignment.Center
            ) {
                // With contentDescription null, accessibility services treat the icon as
                // decorative and announce only the texts beside it.
                Icon(
                    painter = painterResource(ColorPalette.cardIcon),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = ThemeAccessors.colors.icon.strong
                )
            }
            // Text column takes the remaining width next to the icon
            Column(modifier = Modifier.weight(1f)) {
                // The title and the banner sit side by side 8.dp apart, and the caption below them
                // uses the column's weighted width.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(
                        text = stringResource(R.string.onboard_permissions_tip_25),
                        color = ThemeAccessors.colors.text.primary,
                        style = ThemeAccessors.typography.body.withLabelTextStyle()
                    )
                    TypedBanner(
                        text = stringResource(R.string.card_notification_examples),
                        status = StatusColor.Blue
                    )
                }
                Text(
                    text = stringResource(R.string.onboard_permissions_tip_35),
                    color = ThemeAccessors.colors.secondaryText.primary,
                    style = ThemeAccessors.typography.caption
                )
            }
        }
    }
}
