/*
 * Composables for a loading placeholder, a version card and a tappable text row. All three are
 * built on ButtonComposables surfaces and take colours, shapes and type from StyleLocal.localStyle
 * or ThemeAccessors, so they follow the current theme. Callers own all state and navigation:
 * VersionCard only displays the text it is given, and ActionCard only forwards its onClick.
 */
package app.aboutus

import app.theme2.card
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ButtonComposables
import app.icon.ColorPalette
import java.util.Locale
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import ui.shimmer.shimmer
import app.theme2.StyleLocal
import app.theme2.ThemeAccessors
import app.ui.util.withDefaultTextStyle
import app.ui.util.withTitleTextStyle

/** Loading placeholder: one card followed by two more, all shimmering. */
@Composable
fun LegalLinkRow(
    modifier: Modifier = Modifier,
    shimmerState: ShimmerState = rememberShimmerState(),
) {
    // The style is read once and reused for every placeholder's card shape.
    val style = StyleLocal.localStyle.current
    // The outer Column takes no modifier; the caller's modifier goes to the inner Column, which
    // also sets the 20dp gaps.
    Column {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // Empty content, so only the shimmering card shape shows; each placeholder is given
            // the same shimmerState.
            ButtonComposables.buttonSurface(
                modifier = Modifier.shimmer(style.shape.card, shimmerState),
            ) {}
            repeat(2) {
                ButtonComposables.buttonSurface(
                    modifier = Modifier.shimmer(style.shape.card, shimmerState),
                ) {}
            }
        }
    }
}

/**
 * Shows a circular version badge beside an uppercased version line and the company text.
 */
@Composable
fun VersionCard(
    version: String,
    companyInfo: String,
    modifier: Modifier = Modifier,
) {
    // The resource is a format string that takes version as its argument; Locale.ROOT keeps the
    // uppercasing independent of the device language, so under a Turkish locale a lowercase i does
    // not become a dotted capital.
    val versionText = stringResource(2131953835, version).uppercase(Locale.ROOT)
    ButtonComposables.buttonSurface(modifier = modifier) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Clip, fill and border all use CircleShape; the 12dp padding sits inside the border,
            // so the 20dp icon ends up in a 44dp circle (20 + 2 × 12).
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(ThemeAccessors.colors.surface.raised(), CircleShape)
                    .border(1.dp, ThemeAccessors.colors.border.strong(), CircleShape)
                    .padding(12.dp),
                contentAlignment = Alignment.Center,
            ) {
                // A null contentDescription marks the icon as decorative for accessibility
                // services; the text beside it carries the meaning.
                Icon(
                    painter = painterResource(ColorPalette.versionBadge),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = ThemeAccessors.colors.brand.strong(),
                )
            }
            // Fills the width left over after the badge.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
            ) {
                // The title style is copied with a gradient brush; running from Offset.Zero to
                // Offset.Infinite stretches the gradient from the top-left to the bottom-right of
                // the text's drawing area.
                Text(
                    text = versionText,
                    style = ThemeAccessors.typography.title.withTitleTextStyle().copy(
                        brush = Brush.linearGradient(
                            colors = ThemeAccessors.gradient.primary,
                            start = Offset.Zero,
                            end = Offset.Infinite,
                        ),
                    ),
                )
                Text(
                    text = companyInfo,
                    color = ThemeAccessors.colors.text.secondary(),
                    style = ThemeAccessors.typography.caption,
                )
            }
        }
    }
}

/**
 * A row with a label looked up from stringResId and a trailing arrow; a tap calls onClick and does
 * nothing else.
 */
@Composable
fun ActionCard(
    stringResId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ButtonComposables.clickableButton(onClick = onClick, modifier = modifier) {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the label all the width not used by the 20dp arrow and the 12dp
            // gap, which pins the arrow to the end.
            Text(
                text = stringResource(stringResId),
                modifier = Modifier.weight(1f),
                color = StyleLocal.localStyle.current.colors.text.base(),
                style = StyleLocal.localStyle.current.typography.body.withDefaultTextStyle(),
            )
            // The arrow is decorative and, like the badge icon, is kept out of accessibility
            // readouts.
            Icon(
                imageVector = ColorPalette.trailingArrow,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = StyleLocal.localStyle.current.colors.icon.subtle(),
            )
        }
    }
}
