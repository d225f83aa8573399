/*
 * Builds a centered card: an image slot, an optional title and subtitle, then up to two buttons
 * placed side by side or stacked. ActionButton fills the image slot with a 100dp drawable and
 * passes everything else to ActionButtonContent, which does the layout. A text or button appears
 * only when its string is non-null and non-blank, so null or "" removes it. contentDescription
 * becomes the label of the icon button wired to secondaryClick, and hint labels the plain button
 * wired to primaryClick.
 */
package app.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal
import app.ui.util.withTitleTextStyle

/**
 * Shares its defaults with ActionButtonContent and adds labelRes, a drawable resource id that
 * becomes the image slot.
 */
@Composable
fun ActionButton(
    labelRes: Int,
    title: String?,
    subtitle: String?,
    hint: String?,
    contentDescription: String?,
    primaryClick: () -> Unit,
    secondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitleMaxLines: Int = 5,
    titleMaxLines: Int = 2,
    verticalPadding: Dp = 20.dp,
    horizontalPadding: Dp = 16.dp,
    spacing: Dp = 24.dp,
    fontWeight: ButtonSize = ButtonSize.Medium,
    titleStyle: TextStyle = StyleLocal.localStyle.current.typography.title.withTitleTextStyle(),
    subtitleStyle: TextStyle = StyleLocal.localStyle.current.typography.subtitle,
    horizontal: Boolean = true
){
 // Arguments are positional and follow ActionButtonContent's order, where horizontal comes before
 // verticalPadding. The three Dp values sit next to each other, so reordering any of them would
 // compile but swap the paddings or the spacing.
 ActionButtonContent(
     title,
     subtitle,
     hint,
     contentDescription,
     primaryClick,
     secondaryClick,
     modifier,
     subtitleMaxLines,
     titleMaxLines,
     horizontal,
     verticalPadding,
     horizontalPadding,
     spacing,
     fontWeight,
     titleStyle,
     subtitleStyle
 ) {
     // A null description keeps accessibility services from announcing the image. Its size stays
     // at 100dp whatever spacing is passed.
     Image(
         painter = painterResource(labelRes),
         contentDescription = null,
         modifier = Modifier.size(100.dp)
     )
 }
}

/**
 * The default styles and text colors are read from StyleLocal at composition, so they follow the
 * surrounding theme.
 */
@Composable
fun ActionButtonContent(
    title: String?,
    subtitle: String?,
    hint: String?,
    contentDescription: String?,
    primaryClick: () -> Unit,
    secondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitleMaxLines: Int = 5,
    titleMaxLines: Int = 2,
    horizontal: Boolean = true,
    verticalPadding: Dp = 20.dp,
    horizontalPadding: Dp = 16.dp,
    spacing: Dp = 24.dp,
    fontWeight: ButtonSize = ButtonSize.Medium,
    titleStyle: TextStyle = StyleLocal.localStyle.current.typography.title.withTitleTextStyle(),
    subtitleStyle: TextStyle = StyleLocal.localStyle.current.typography.subtitle,
    imagePlaceHolder: @Composable () -> Unit
) {
    Column(
        modifier = modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        imagePlaceHolder()

        // The same spacing comes before and after the text block. With the default 24dp and both
        // texts blank, the image and the buttons end up 48dp apart.
        VerticalSpacer(spacing)

        if (!title.isNullOrBlank()) {
            Text(
                text = title,
                color = StyleLocal.localStyle.current.colors.primary.text,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = titleMaxLines,
                style = titleStyle
            )
        }

        if (!subtitle.isNullOrBlank()) {
            // This 4dp gap exists only when a subtitle is drawn.
            VerticalSpacer(4.dp)
            Text(
                text = subtitle,
                color = StyleLocal.localStyle.current.colors.secondary.text,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = subtitleMaxLines,
                style = subtitleStyle
            )
        }
        VerticalSpacer(spacing)

        if (horizontal) {
            // Each button gets weight(1f). With both present they split the width equally, less
            // the 8dp gap. With only one present, it takes the full width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon button is declared first, so it sits left of the other button in the
                // row.
                if (!contentDescription.isNullOrBlank()) {
                    LabeledIconButton(
                        text = contentDescription,
                        modifier = Modifier.weight(1f),
                        size = fontWeight,
                        enabled = true,
                        onClick = secondaryClick
                    )
                }

                if (!hint.isNullOrBlank()) {
                    LabeledButton(
                        text = hint,
                        modifier = Modifier.weight(1f),
                        size = fontWeight,
                        enabled = true,
                        onClick = primaryClick
                    )
                }
            }
        } else {
            // No weight or width modifier is passed here, unlike the row. The icon button still
            // comes first, on top.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                if (!contentDescription.isNullOrBlank()) {
                    LabeledIconButton(
                        text = contentDescription,
                        size = fontWeight,
                        enabled = true,
                        onClick = secondaryClick
                    )
                }

                if (!hint.isNullOrBlank()) {
                    LabeledButton(
                        text = hint,
                        size = fontWeight,
                        enabled = true,
                        onClick = primaryClick
                    )
                }
            }
        }
    }
}
