/*
 * Builds two status cards, each wrapped in ZCard. ShimmerPlaceholder just hands its ShimmerState
 * to ZCardContent. RetryErrorCard stacks a themed header row above a Box that layers two columns.
 * The lower column is a 16:9 spacer followed by DurationSingletons.preview() under an overridden
 * ripple local. The upper column is centered over it and holds a theme-dependent icon, a title, a
 * description and a bordered retry button that calls onRetry. Colors, shapes and text styles are
 * all read through the ThemeAccessors getters, so they follow the active theme.
 */
package app.durations

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.banner.VerticalSpacer
import app.banner.ZCard
import app.icon.Icon
import app.icon.TintedIcon
import app.theme2.ThemeAccessors.getColors
import app.theme2.ThemeAccessors.getShape
import app.theme2.button
import app.theme2.ThemeAccessors.getTypography
import app.theme2.ThemeAccessors.isDarkTheme
import androidx.compose.material.ripple.LocalRippleTheme
import app.ui.util.EmptyContentStyle
import ui.shimmer.ShimmerState

/** Card showing the shimmer placeholder for [shimmerState]. */
@Composable
fun ShimmerPlaceholder(shimmerState: ShimmerState, modifier: Modifier = Modifier) {
    ZCard(modifier = modifier) {
        ZCardContent(shimmerState)
    }
}

/** Error card with an icon and retry button. */
@Composable
fun RetryErrorCard(onRetry: () -> Unit, modifier: Modifier = Modifier) {
    ZCard(modifier = modifier) {
        Column {
            // The header spans the full width on the raised surface color, with 16dp side and 12dp
            // vertical padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(getColors().surface.raised())
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.failed_to_load),
                    color = getColors().text.main,
                    style = getTypography().body,
                )
            }
            // A Box sizes itself to its largest child. If the centered column below grows taller
            // than the 16:9 area, the Box grows with it.
            Box {
                // 16:9 area behind the centered error content
                Column {
                    // Height follows width at 9/16, so a 360dp-wide card gets a 202.5dp-tall area.
                    // The padding comes after aspectRatio and the Box has no content, so it does
                    // not change that size.
                    Box(modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).padding(16.dp))
                    // Only calls inside this block read EmptyContentStyle as LocalRippleTheme; the
                    // rest of the card, including the retry button, keeps the outer value.
                    CompositionLocalProvider(LocalRippleTheme provides EmptyContentStyle) {
                        DurationSingletons.preview()
                    }
                }
                // Declared after the first Column, so it is drawn on top of it;
                // align(Alignment.Center) centers it within the Box.
                Column(
                    modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The dark theme shows the untinted 50dp outline image. The light theme shows
                    // a 28dp accent-tinted icon inside a circle, and 16dp padding on each side
                    // makes that circle 60dp across.
                    if (isDarkTheme()) {
                        Image(
                            painter = painterResource(R.drawable.cloud_outline),
                            contentDescription = null,
                            modifier = Modifier.size(50.dp),
                        )
                    } else {
                        // clip comes before background, so the accent fill is circular; padding
                        // comes after it, so the circle also covers the padding.
                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(getColors().accent.container)
                                .padding(16.dp),
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.cloud),
                                contentDescription = null,
                                modifier = Modifier.size(28.dp),
                                tint = getColors().accent.primary,
                            )
                        }
                    }
                    VerticalSpacer(16.dp)
                    Text(
                        text = stringResource(R.string.loading_locations_failed),
                        color = getColors().text.main,
                        style = getTypography().body,
                    )
                    // The description uses the subtext color and subtitle style to sit below the
                    // title in emphasis.
                    Text(
                        text = stringResource(R.string.loading_locations_failed_desc),
                        color = getColors().subtext.main,
                        style = getTypography().subtitle,
                    )
                    VerticalSpacer(20.dp)
                    // clip comes before border and clickable, so the click indication is drawn
                    // inside the button shape. The border uses the same shape so the outline
                    // matches.
                    Box(
                        modifier = Modifier
                            .clip(getShape().button)
                            .border(1.dp, getColors().accent.primary, getShape().button)
                            .clickable { onRetry() },
                    ) {
                        // Padding of 40dp by 8dp sets the button's size around its content.
                        // IntrinsicSize.Max gives the row the largest maximum intrinsic height of
                        // its children, which are the 12dp icon and the label.
                        Row(
                            modifier = Modifier
                                .padding(PaddingValues(horizontal = 40.dp, vertical = 8.dp))
                                .height(IntrinsicSize.Max),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            TintedIcon(
                                icon = Icon.Drawable(R.drawable.retry_outline),
                                tint = getColors().accent.primary,
                                modifier = Modifier.size(12.dp),
                                contentDescription = null,
                            )
                            // Kotlin's String.uppercase() uses the invariant locale, so the
                            // label's casing does not depend on the device language.
                            Text(
                                text = stringResource(R.string.lbl_retry).uppercase(),
                                style = getTypography().label.copy(color = getColors().accent.primary),
                            )
                        }
                    }
                }
            }
        }
    }
}
