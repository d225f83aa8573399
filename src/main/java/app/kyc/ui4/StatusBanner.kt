/*
 * Draws a horizontal banner with a text column on the left and an image on the right. The column
 * holds a one-line title, a description and an optional action row. The action row appears only
 * when contentDescription is non-null. It holds an optional buttonText label wired to onDismiss, a
 * separator, and the contentDescription label wired to onClick. A null callback becomes an empty
 * click handler, so the labels stay tappable but do nothing.
 */
package app.kyc.ui4

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.banner.spacerWidth
import app.icon.ColorPalette
import app.icon.TintedIcon
import app.icon.toIcon
import app.theme2.ThemeAccessors
import app.ui.util.withDefaultTextStyle

@Composable
fun StatusBanner(
    title: String,
    description: String,
    @DrawableRes iconRes: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    spacing: Float = 80f,
    cornerRadius: Float = 80f,
    enabled: Boolean = false,
    buttonText: String? = null,
    onClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
 renderContainer(modifier) {
        Row(
            modifier = modifier.padding(16.dp, 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all width left over after the image, so a long
            // title or description is ellipsized instead of pushing the image off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = title,
                        style = ThemeAccessors.typography.caption.withDefaultTextStyle(),
                        color = ThemeAccessors.colors.text.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // enabled only adds this 20dp white-tinted icon after the title. It has no
                    // effect on whether the action labels are clickable.
                    if (enabled) {
                        TintedIcon(
                            icon = ColorPalette.primary.toIcon(),
                            contentDescription = null,
                            size = 20.dp,
                            tint = Color.White
                        )
                    }
                }
                // The description is capped at one line when the action row is shown and at four
                // lines otherwise. For example, VerifyEmailPrompt always passes a
                // contentDescription, so its description gets one line.
                Text(
                    text = description,
                    style = ThemeAccessors.typography.op12,
                    color = ThemeAccessors.colors.text.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (contentDescription != null) 1 else 4
                )

                if (contentDescription != null) {
                    spacerWidth(16f)
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // When buttonText is null, both this label and the "|" separator are
                        // omitted, leaving the contentDescription label alone in the row.
                        buttonText?.let {
                            Text(
                                text = it.uppercase(),
                                style = ThemeAccessors.typography.label,
                                color = ThemeAccessors.colors.text.primary,
                                modifier = Modifier
                                    .clip(ThemeAccessors.shapes.small)
                                    .clickable(onClick = onDismiss ?: {}),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            Text(
                                text = "|",
                                style = ThemeAccessors.typography.label,
                                color = ThemeAccessors.colors.text.primary
                            )
                        }
                        Text(
                            text = contentDescription.uppercase(),
                            style = ThemeAccessors.typography.label,
                            color = ThemeAccessors.colors.text.primary,
                            modifier = Modifier
                                .clip(ThemeAccessors.shapes.small)
                                .clickable(onClick = onClick ?: {}),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }

            // The image uses spacing as its width and cornerRadius as its height in dp, so it is
            // 80 by 80 by default. A null contentDescription gives it no accessibility label.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .width(spacing.dp)
                    .height(cornerRadius.dp)
            )
        }
    }
}
