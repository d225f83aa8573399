/*
 * Amount and coin widgets that read colors and typography from the local style. SignedAmountLabel
 * shows a caption above a formatted amount whose sign and color follow the outcome, and masks the
 * amount when amounts are set to invisible. OverlappingCoinImages lays up to five circular coin
 * images in an overlapping row. When isSigned is true, each coin slides toward its place from an
 * offset taken from the available width, with staggered delays. When more than five URLs are
 * given, the slot at index overlap - 1 shows a +N count instead of an image.
 */
package app.common.micro

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.util.formatAmount
import app.ui.amount.LocalAmountVisibility
import app.theme2.StyleLocal
import app.ui.amount.MaskedContent
import app.banner.HorizontalSpacer as SpacerWidth
import app.ui.util.buildImageRequest
import app.ui.util.thenIf
import app.ui.util.withTitleTextStyle
import coil.compose.AsyncImage
import ui2.Outcome

@Composable
fun SignedAmountLabel(
    label: String, amount: Double, modifier: Modifier = Modifier,
    isSigned: Boolean = false, outcome: Outcome = Outcome.Neutral, alignment: Alignment.Horizontal = Alignment.Start
) {
    val style = StyleLocal.localStyle.current
    // Loss gives "-" in the negative trend color, Profit gives "+" in the positive one, and
    // Neutral gives no sign in the primary color. The sign text is added only when isSigned.
    val (sign, color) = when (outcome) {
        Outcome.Loss -> "-" to style.colors.trend.negative
        Outcome.Neutral -> "" to style.colors.primary.main
        Outcome.Profit -> "+" to style.colors.trend.positive
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = alignment,
        modifier = modifier,
    ) {
        Text(
            text = label,
            color = style.colors.secondary.main, style = style.typography.caption
        )
        // The mask uses the amount's color. It aligns to the end when the column is end-aligned,
        // otherwise to the start.
        MaskedContent(
            masked = !LocalAmountVisibility.current.visible,
            maskColor = color,
            contentAlignment = if (alignment == Alignment.End) Alignment.CenterEnd else Alignment.CenterStart,
        ) {
            Text(
                text = if (isSigned) "$sign${formatAmount(amount)}" else formatAmount(amount),
                color = color, style = style.typography.bodyMedium.withTitleTextStyle()
            )
        }
    }
}

@Composable
fun OverlappingCoinImages(
    imageUrls: List<String>, modifier: Modifier = Modifier,
    size: Int = 24, overlap: Int = 5, isSigned: Boolean = false,
) {
    val limitedCount = 5
    // Only the first five URLs get a slot. The remaining ones are counted in the +N badge.
    val coins = imageUrls.take(limitedCount)
    val colors = StyleLocal.localStyle.current.colors

    BoxWithConstraints(modifier = modifier) {
        // The numeric value of the maximum width becomes each coin's starting translation.
        val startOffset = maxWidth.value
        val coinColors = StyleLocal.localStyle.current.colors
        coins.forEachIndexed { index, coinUrl ->
            // Each coin is its own layer, shifted right by its position
            Row(modifier = Modifier.height(size.dp)) {
                // A spacer of (size - 4) × index offsets each coin, so neighbours start size - 4
                // apart and overlap. At size 24, index 3 gets 60.
                SpacerWidth((size - 4) * index)
                // Remembered per slot so recomposition keeps the animation's progress.
                val alphaAnimation = remember { Animatable(startOffset) }
                // Keyed on index, so each slot starts its animation once and drives the value to
                // 0, delayed by its index.
                LaunchedEffect(index) { coinAnimationCoroutine(alphaAnimation, index) }
                // With the default overlap of 5 and 8 URLs, index 4 becomes the badge showing +4
                // (8 - 5 + 1), standing for URLs 5 through 8. If overlap - 1 is 5 or more, no slot
                // reaches it and no badge appears.
                if (index == overlap - 1 && imageUrls.size > 5) {
                    // The badge reuses kind 0 of AlphaOrSheetLambda, so it slides exactly like the
                    // coins.
                    Box(
                        modifier = Modifier
                            .graphicsLayer(AlphaOrSheetLambda(0, isSigned, alphaAnimation) as (GraphicsLayerScope) -> Unit)
                            .size(size.dp)
                            .clip(CircleShape)
                            .thenIf(!StyleLocal.localStyle.current.isDarkTheme) { border(1.dp, coinColors.secondary.main, CircleShape) },
                        contentAlignment = Alignment.Center,
                    ) {
                        // Color.Unspecified lets the text take its color from the style or the
                        // surrounding content color.
                        Text(
                            "+${imageUrls.size - overlap + 1}", color = Color.Unspecified,
                            style = StyleLocal.localStyle.current.typography.labelSmall
                        )
                    }
                } else {
                    val imageRequest = LocalContext.current.buildImageRequest(coinUrl)
                    // Only the light theme adds a 1 dp circular border in the secondary color.
                    val dynamicEllipseModifier = Modifier
                        .graphicsLayer(AnimatedAlphaLambda(isSigned, alphaAnimation))
                        .size(size.dp)
                        .clip(CircleShape)
                        .thenIf(!StyleLocal.localStyle.current.isDarkTheme) { border(1.dp, coinColors.secondary.main, CircleShape) }
                    // The 1 dp padding after the clip and border insets the image inside the
                    // circle.
                    AsyncImage(
                        model = imageRequest, contentDescription = null,
                        modifier = dynamicEllipseModifier.padding(1.dp)
                    )
                }
            }
        }
    }
}
