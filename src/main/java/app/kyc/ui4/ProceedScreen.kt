/*
 * Two card composables drawn inside ZCard. ProceedCard is a tappable row: a two-line text and a
 * small arrow badge sit on the left, and an 80dp image sits on the right. ReferralCardHost draws a
 * loading placeholder with the same card frame, using two text-height bars and a 60dp circle. All
 * three placeholder shapes receive the same ShimmerState, which a caller can pass in or leave to
 * rememberShimmerState. ProceedCard takes its colours and type from StyleLocal.localStyle.current,
 * while the placeholder takes its shapes and type from MaterialTheme.
 */
package app.kyc.ui4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import app.icon.Icon
import app.icon.TintedIconImage
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import app.theme2.StyleLocal
import app.text.toTextStyle
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import ui.shimmer.shimmer

@Composable
fun ProceedCard(
    onProceed: () -> Unit, modifier: Modifier = Modifier,
) {
    ZCard(modifier = modifier) {
        // clickable comes before padding, so the padded area also responds to taps.
        Row(
            verticalAlignment = Alignment.Companion.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .clickable(onClick = onProceed)
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            // weight(1f) gives this column the row's width after the image and gap. For a 360dp
            // row that is 360 - 32 padding - 8 gap - 80 image = 240dp, so long text ellipsizes
            // instead of pushing the image out.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(weight = 1f)
            ) {
                // Text is cut to two lines and ends with an ellipsis.
                Text(
                    text = stringResource(R.string.kyc_feature_ui5_description),
                    color = StyleLocal.localStyle.current.colors.content.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = toTextStyle(StyleLocal.localStyle.current.typography.op9)
                )
                // Arrow inside a filled circle
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(StyleLocal.localStyle.current.colors.content.primary)
                        .padding(3.dp)
                ) {
                    // The tint uses the background colour over a content-coloured circle, which
                    // inverts the text colours. A 14dp icon plus 3dp padding on each side makes a
                    // 20dp badge.
                    TintedIconImage(
                        icon = Icon.Vector(Icons.Filled.KeyboardArrowRight),
                        colorFilter = ColorFilter.tint(StyleLocal.localStyle.current.colors.background.primary),
                        modifier = Modifier.size(14.dp)
                    )
                }
            }
            // A null contentDescription leaves this image out of accessibility announcements.
            Image(
                painter = painterResource(R.drawable.kyc_feature_ui_default_error),
                contentDescription = null,
                modifier = Modifier.size(80.dp)
            )
        }

    }

}

// Loading placeholder of the referral card
@Composable
fun ReferralCardHost(
    modifier: Modifier = Modifier,
    shimmerState: ShimmerState = rememberShimmerState(),
) {
    ZCard(modifier = modifier) {
        // IntrinsicSize.Max sizes the row to its tallest child's intrinsic height. SpaceBetween
        // pushes the bars to the start and the circle to the end.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Companion.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .padding(16.dp),
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // This bar is 60% of the width the column is offered, with extraSmall corners.
                Text(
                    text = "",
                    modifier = Modifier
                        .fillMaxWidth(0.6f)
                        .shimmer(MaterialTheme.shapes.extraSmall, shimmerState),
                    style = MaterialTheme.typography.titleSmall
                )
                // The second bar is half as wide, 30%, and uses labelLarge, so it reads as a
                // subtitle.
                Text(
                    text = "",
                    modifier = Modifier
                        .fillMaxWidth(0.3f)
                        .shimmer(MaterialTheme.shapes.extraSmall, shimmerState),
                    style = MaterialTheme.typography.labelLarge
                )
            }
            // A 60dp circle stands in for the card's image.
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .shimmer(CircleShape, shimmerState)
            )
        }
    }

}
