/*
 * Draws a status card row: a circular icon next to a title, an optional status badge and a
 * subtitle. It also draws a shimmer skeleton with the same layout. `drawStatusCard` reads theme
 * values through `StyleLocal.localStyle.current`, while `drawShimmerCard` reads them through the
 * `ThemeAccessors` getters. The badge comes from `status.toStatusLabel(ctx)`, a nullable pair of
 * label and kind that is handed to `TypedBanner`.
 */
package app.status.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.banner.TypedBanner
import app.theme2.StyleLocal
import app.theme2.ThemeAccessors.getColors
import app.theme2.ThemeAccessors.getShape
import app.theme2.ThemeAccessors.getTypography
import app.ui.util.withDefaultTextStyle
import profile.toStatusLabel
import beldenor.BeldeNorStatus
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

@Composable
fun drawStatusCard(status: BeldeNorStatus, modifier: Modifier = Modifier) {
    val ctx = LocalContext.current
    // `toStatusLabel` needs a Context. Its nullable result is destructured further down, only when
    // it is non-null.
    val pair = status.toStatusLabel(ctx)

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clipping before the background makes the tinted background circular. With 10dp of
        // padding around the 32dp image, the circle is 52dp across.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(StyleLocal.localStyle.current.colors.background.tertiary)
                .padding(10.dp)
        ) {
            // The empty content description marks the icon as decorative, so accessibility
            // services skip it.
            Image(
                painter = painterResource(2131231650),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title and the optional badge share a row with 8dp spacing; when there is no
                // badge, the title stands alone.
                Text(
                    text = stringResource(R.string.profile_securityengine_title),
                    color = StyleLocal.localStyle.current.colors.primary.content,
                    style = StyleLocal.localStyle.current.typography.title.withDefaultTextStyle()
                )

                // Status badge is shown only when the status has a label
                if (pair != null) {
                    val (label, kind) = pair
                    TypedBanner(label, kind)
                }
            }

            Text(
                text = stringResource(2131953184),
                color = StyleLocal.localStyle.current.colors.secondary.content,
                style = StyleLocal.localStyle.current.typography.bodySmall
            )
        }
    }
}

@Composable
fun drawShimmerCard(shimmerState: ShimmerState, modifier: Modifier = Modifier) {
    // Unlike `drawStatusCard`, this function does not add `fillMaxWidth` to the caller's modifier.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The padding comes before the size, so the 32dp size applies inside the 10dp padding. The
        // circle is therefore 52dp, the same as the real icon box.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(getColors().background.tertiary)
                .shimmer(CircleShape, shimmerState)
                .padding(10.dp)
                .size(32.dp)
        ) {}

        // The column fills the width left over in the row, so the fractional bar widths below are
        // measured against that space.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Placeholder lines take the height of an empty text line
            Box(modifier = Modifier.height(IntrinsicSize.Min)) {
                // An empty Text in the real title style sets the Box height through
                // `IntrinsicSize.Min`. The Spacer's `fillMaxHeight` then takes exactly that
                // one-line height.
                Text(
                    text = "",
                    modifier = Modifier,
                    style = getTypography().title.withDefaultTextStyle(),
                    color = getColors().primary.content
                )

                // The 2dp padding insets the shimmer bar from the line edges. The bar spans half
                // of the available width.
                Spacer(
                    modifier = Modifier
                        .padding(2.dp)
                        .fillMaxHeight()
                        .shimmer(getShape().small, shimmerState)
                        .fillMaxWidth(0.5f)
                )
            }
            // Same technique for the subtitle line, using the `bodySmall` style so its height
            // matches the real subtitle.
            Box(modifier = Modifier.height(IntrinsicSize.Min)) {
                Text(
                    text = "",
                    style = getTypography().bodySmall,
                    color = getColors().secondary.content
                )

                // At 0.6 of the width, this bar is longer than the 0.5 title bar.
                Spacer(
                    modifier = Modifier
                        .padding(2.dp)
                        .fillMaxHeight()
                        .shimmer(getShape().small, shimmerState)
                        .fillMaxWidth(0.6f)
                )
            }
        }
    }
}
