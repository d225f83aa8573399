/*
 * Draws a KYC info card and a shimmering placeholder of that card. LoadingScreen lays out a
 * bordered card surface that holds an icon and a title and subtitle column, with colours, shapes
 * and type all taken from StyleLocal. ShimmerLoading puts the same card at zero alpha inside a
 * Box, so the shimmer takes the card's exact size and shape while the caller's ShimmerState drives
 * it.
 */
package app.kyc.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer
import app.theme2.StyleLocal
import app.theme2.card
import app.ui.util.withTitleTextStyle

@Composable
fun LoadingScreen(
    modifier: Modifier = Modifier,
) {
    // Shape and outline colour are read from StyleLocal and shared by the Surface's outline and
    // its 1 dp border.
    val shape = StyleLocal.current.shape.card
    val border = BorderStroke(1.dp, StyleLocal.current.colors.outline.base)
    Surface(
        modifier = modifier,
        shape = shape,
        color = StyleLocal.current.colors.surface.secondary,
        border = border,
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription marks the 56 dp icon as decorative, so accessibility
            // services read only the two texts.
            Image(
                painter = painterResource(R.drawable.kyc_info_icon),
                contentDescription = null,
                modifier = Modifier.size(56.dp),
            )
            // weight(1f) gives the column all the width left after the icon and the 16 dp gap, so
            // long texts wrap instead of pushing the row wider.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.kyc_info_title),
                    modifier = Modifier,
                    color = StyleLocal.current.colors.primaryText.default,
                    style = StyleLocal.current.typography.title.withTitleTextStyle(),
                )
                Text(
                    text = stringResource(R.string.kyc_info_subtitle),
                    modifier = Modifier,
                    color = StyleLocal.current.colors.secondaryText.default,
                    style = StyleLocal.current.typography.body,
                )
            }
        }
    }
}
@Composable
fun ShimmerLoading(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes on the Box along with the shimmer, not on the hidden card, so
    // sizing and placement from outside apply to the shimmering area.
    val shape = StyleLocal.current.shape.card
    val shimmerModifier = modifier.shimmer(shape, shimmerState)
    Box(
        modifier = shimmerModifier,
    ) {
        // Invisible copy of the content that gives the shimmer its size.
        LoadingScreen(Modifier.alpha(0f))
    }
}
