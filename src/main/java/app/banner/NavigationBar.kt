/*
 * Draws a centered header column that reads its colors and text styles from LocalTheme. The column
 * holds a short separator bar, then a row with a back icon, a weighted title and a forward icon,
 * then an optional subtitle and a bottom divider. The back and forward icons fade with their
 * enabled flags and keep their layout slots, so the title stays centered. The subtitle and the
 * divider appear and disappear through AnimatedVisibility rather than being removed at once.
 */
package app.banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icon.ColorPalette
import app.icon.Icon
import app.icon.IconImage
import app.ui.util.emphasized
import app.theme.LocalTheme

/**
 * The caller's modifier goes outermost, then the vertical padding, which lies outside the clip and
 * so stays transparent around the bar.
 */
@Composable
public fun showSeparator(
    modifier: Modifier = Modifier
) {

    val tokens = LocalTheme.current
    val dimColor = tokens.color.outline.border

    // Short rounded bar: 15% of the width, 2dp high
    Spacer(
        modifier = modifier
            .padding(
                top = 16.dp,
                bottom = 20.dp
            )
            .clip(CircleShape)
            .fillMaxWidth(0.15f)
            .height(2.dp)
            .background(dimColor)
    )
}

/**
 * Header with a separator on top, a row of back icon, centered title and forward icon,
 * an optional subtitle and a bottom part shown while [showActions] is set.
 * Disabled icons fade out and ignore clicks.
 */
@Composable
public fun showNavigationBar(
    title: String,
    modifier: Modifier = Modifier,
    showActions: Boolean = true,
    backEnabled: Boolean = false,
    forwardEnabled: Boolean = false,
    onBackClick: () -> Unit = {},
    onForwardClick: () -> Unit = {},
    subtitle: String? = null,
    titleStyle: Int = 2,
    alignment: Int = 2,
) {

    // The icon is never removed at alpha 0. It keeps its 20dp slot, and its clickable is turned
    // off by the same flag.
    val backIconAlpha by animateFloatAsState(if (backEnabled) 1f else 0f, label = "backIcon")
    val forwardIconAlpha by animateFloatAsState(if (forwardEnabled) 1f else 0f, label = "forwardIcon")

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        showSeparator()
        // The 16dp spacing and the matching 20dp icons on both sides keep the weighted title
        // centered in the row.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val tokens = LocalTheme.current
            IconImage(
                icon = Icon.Drawable(ColorPalette.back),
                modifier = Modifier
                    .clip(CircleShape)
                    .alpha(backIconAlpha)
                    .clickable(enabled = backEnabled, onClick = { onBackClick() }),
                size = 20.dp,
                tint = tokens.color.primary.default
            )
            // weight(1f) gives the title all the width the icons leave. titleStyle sets its
            // maximum line count, 2 by default, and longer text ends in an ellipsis.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = tokens.color.text.main,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = titleStyle,
                style = tokens.typography.title.emphasized(),
            )
            IconImage(
                icon = Icon.Drawable(ColorPalette.forward),
                modifier = Modifier
                    .clip(CircleShape)
                    .alpha(forwardIconAlpha)
                    .clickable(enabled = forwardEnabled, onClick = { onForwardClick() }),
                size = 20.dp,
                tint = tokens.color.primary.default
            )
        }
        // A blank or whitespace-only subtitle counts as absent, so "  " hides the line just as
        // null does.
        val showSubtitle = !subtitle.isNullOrBlank()
        AnimatedVisibility(visible = showSubtitle) {
            // During the exit animation the content is still drawn after subtitle turns null, so
            // the empty-string fallback keeps Text non-null. alignment sets the maximum line count
            // here.
            Text(
                text = subtitle ?: "",
                modifier = Modifier
                    .padding(top = 4.dp)
                    .padding(horizontal = 16.dp),
                color = LocalTheme.current.color.secondaryText.main,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = alignment,
                style = LocalTheme.current.typography.label,
            )
        }
        VerticalSpacer(20.dp)
        // Inside a Column this uses the default vertical expand and fade, so the divider's height
        // animates with it.
        AnimatedVisibility(visible = showActions) {
            HorizontalDivider()
        }
    }
}
