/*
 * Renders a card that lists coin holdings with a header row and one row per coin, plus a section
 * wrapper for a second card. CoinCompositionList turns each item's profitPercentage into an
 * Outcome and hands it to CompositionItem. CompositionItem shows a round coin image, a
 * PercentChangeRow with the name, an icon and the absolute profit change, and a trailing
 * composition percentage that can count up from zero. PercentChangeRow places its three pieces in
 * a packed ConstraintLayout chain using AlignToReferenceConstraint, RowPairConstraint and
 * EndAlignConstraint. CoinCompositionSection only wraps CoinCompositionSectionContent in a card,
 * passing through the count and the shimmer state.
 */
package app.coin.composition

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import animation.AnimationHolder
import app.banner.ZCard
import app.banner.HorizontalSpacer
import app.synenia.CoinCompositionUiData
import app.icon.ColorPalette
import app.theme2.StyleLocal.localStyle
import app.ui.util.bold
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import ui2.Outcome
import ui2.formatNumberDefaults
import kotlin.math.abs

/**
 * Each item's profitPercentage picks the row's outcome, icon and color. Its composition is the
 * figure shown in the trailing percent column.
 */
@Composable
fun CoinCompositionList(
    list: List<CoinCompositionUiData>,
    animationHolder: AnimationHolder,
    modifier: Modifier = Modifier,
) {
    ZCard(
        modifier = modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header comes before the rows and uses the secondary background, the same color
            // as even-numbered rows.
            CoinListFooter(
                modifier = Modifier
                    .background(color = localStyle.current.colors.background.secondary)
                    .padding(horizontal = 8.dp, vertical = 10.dp)
            )
            list.forEachIndexed { index, item ->
                val itemCount = index + 1
                // Only an exact 0.0 is Neutral; for example -0.5 gives Loss and 0.01 gives Profit.
                val changeStatus = when {
                    item.profitPercentage == 0.0 -> Outcome.Neutral
                    item.profitPercentage < 0 -> Outcome.Loss
                    else -> Outcome.Profit
                }
                // The animation flag is looked up by index, so the holder can decide row by row.
                val isAnimating = animationHolder.shouldAnimate(index)

                // itemCount is 1-based, so index 0 is odd and gets the primary color, index 1 gets
                // secondary, and so on. Under the secondary header the rows alternate primary,
                // secondary, primary.
                val bgModifier = if (itemCount % 2 == 0) {
                    localStyle.current.colors.background.secondary
                } else {
                    localStyle.current.colors.background.primary
                }

                // profitPercentage goes to changeValue, which is shown next to the name.
                // composition goes to changePercent, which is shown in the trailing column.
                CompositionItem(
                    coinImageUrl = item.coinImageUrl,
                    coinName = item.coinName,
                    profitStatus = changeStatus,
                    changeValue = item.profitPercentage,
                    changePercent = item.composition,
                    isAnimating = isAnimating,
                    modifier = Modifier
                        .background(color = bgModifier)
                        .padding(start = 16.dp, top = 8.dp, end = 24.dp, bottom = 8.dp)
                )
            }
        }
    }
}

/**
 * Header row shown above the coin composition items
 *
 * @param modifier a set of UI elements to apply to this Composable such as shape and behaviours
 */
@Composable
fun CoinListFooter(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 38 dp gap plus the 8 dp row padding gives 46 dp. That matches an item's 16 dp start
        // padding plus the 22 dp image plus the 8 dp spacer, so the labels line up with the coin
        // names.
        HorizontalSpacer(38)

        Text(
            text = stringResource(R.string.item),
            color = localStyle.current.colors.text.primary,
            style = localStyle.current.typography.labelSmall,
        )
        HorizontalSpacer(4)
        Text(
            text = stringResource(R.string.s_change),
            color = localStyle.current.colors.text.primary,
            style = localStyle.current.typography.labelSmall,
        )
        // The weighted spacer pushes the last label to the end. The 16 dp spacer plus 8 dp padding
        // makes 24 dp, which mirrors the items' 24 dp end padding.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(R.string.pie),
            color = localStyle.current.colors.text.primary,
            style = localStyle.current.typography.labelSmall,
        )
        HorizontalSpacer(16)
    }
}

@Composable
fun CompositionItem(
    coinImageUrl: String?,
    coinName: String,
    profitStatus: Outcome,
    changeValue: Double,
    changePercent: Double,
    isAnimating: Boolean,
    modifier: Modifier = Modifier,
) {
    // The Animatable is remembered and starts at 0f, so the first animation runs from zero. A
    // restarted effect continues from whatever value was last reached.
    val profitPercentageAnimatable = remember { Animatable(0f) }
    // Keyed on isAnimating and changePercent, so the effect restarts when either changes. When the flag turns
    // false, the running animation is cancelled and the row shows the static value.
    LaunchedEffect(isAnimating, changePercent) {
        if (isAnimating) {
            // After a 300 ms delay the value moves to the target over 2000 ms; for example, a
            // composition of 12.5 counts up from 0 to 12.5.
            profitPercentageAnimatable.animateTo(
                targetValue = changePercent.toFloat(),
                animationSpec = tween(
                    durationMillis = 2000,
                    delayMillis = 300
                )
            )
        }
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        Surface(
            modifier = Modifier.size(22.dp),
            shape = CircleShape,
            color = localStyle.current.colors.neutral.primary,
        ) {
            // The 1 dp padding inside the 22 dp circle leaves a thin rim of the neutral surface
            // color around the image.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(coinImageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = coinName,
                modifier = Modifier
                    .padding(1.dp)
                    .fillMaxSize(),
            )
        }
        HorizontalSpacer(8)
        // weight(1f) gives this row all the width the image, the spacers and the trailing text
        // leave over, so the trailing percentage stays at the end.
        PercentChangeRow(
            iconRes = when (profitStatus) {
                // The icon and the color below are picked from the same outcome, so a Loss row
                // shows lossIcon tinted with the loss color.
                Outcome.Loss -> ColorPalette.lossIcon
                Outcome.Neutral -> ColorPalette.neutralIcon
                Outcome.Profit -> ColorPalette.profitIcon
            },
            text = coinName,
            changePercent = changeValue,
            color = when (profitStatus) {
                Outcome.Loss -> localStyle.current.colors.status.loss
                Outcome.Neutral -> localStyle.current.colors.status.neutral
                Outcome.Profit -> localStyle.current.colors.status.profit
            },
            modifier = Modifier
                .weight(1f),
        )
        HorizontalSpacer(24)

        // While animating, the text reads the Animatable's current value on every recomposition.
        // Otherwise it shows composition directly, keeping its sign, unlike the change column,
        // which uses abs.
        val valueToShow = if (isAnimating) {
            profitPercentageAnimatable.value.toDouble()

        } else {
            changePercent
        }

        Text(
            text = formatNumberDefaults(valueToShow, 0, 3) + "%",
            color = localStyle.current.colors.text.primary,
            style = localStyle.current.typography.bodyMedium,
        )
    }
}

/**
 * The shimmer state defaults to a remembered one, so callers can leave it out.
 */
@Composable
fun CoinCompositionSection(
    count: Int,
    modifier: Modifier = Modifier,
    shimmer: ShimmerState = rememberShimmerState(),
) {
    ZCard(
        modifier = modifier,
    ) {
        CoinCompositionSectionContent(count, shimmer)
    }
}

/**
 * Composable function that displays a row with a label, a change indicator icon and the absolute percentage change.
 *
 * @param iconRes drawable of the change indicator.
 * @param text label shown at the start of the row.
 * @param changePercent change value, shown as its absolute value with a percent sign.
 * @param color tint of the icon and color of the percentage text.
 * @param modifier a set of UI elements to apply to this Composable
 */
@Composable
fun PercentChangeRow(
    @DrawableRes iconRes: Int,
    text: String,
    changePercent: Double,
    color: Color,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(
        modifier = modifier
    ) {

        // The refs are the name, the arrow and the percentage, in that order.
        val (coinNameText, imageUpArrow, percentageText) = createRefs()
        // The packed chain keeps the three pieces next to each other. The name's constraint spans
        // from the parent start to the arrow's end with bias 0 and wrap-content width, so the
        // group sits at the start. The arrow sits between the name and the percentage, and the
        // percentage starts at the arrow's end.
        createHorizontalChain(coinNameText, imageUpArrow, percentageText, chainStyle = ChainStyle.Packed)

        // Coin Name Text
        Box(
            modifier = Modifier
                .constrainAs(coinNameText, AlignToReferenceConstraint(imageUpArrow))
        ) {
            // A single line with an ellipsis keeps a long coin name from wrapping. The percentage
            // beside it is also limited to one line.
            Text(
                text = text,
                color = localStyle.current.colors.text.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = localStyle.current.typography.bodySmall,
            )
        }

        // Arrow Icon
        Box(
            modifier = Modifier
                .constrainAs(imageUpArrow, RowPairConstraint(coinNameText, percentageText))
        ) {
            // The 8 dp start and 4 dp end padding around the 12 dp icon set the gaps on either
            // side of it. It has no content description, so the percentage text is the only
            // readable value in the row.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp, end = 4.dp)
                    .size(12.dp),
                tint = color
            )
        }

        // Percentage Text
        Text(
            text = formatNumberDefaults(abs(changePercent), 0, 3) + "%",
            modifier = Modifier
                .constrainAs(percentageText, EndAlignConstraint(imageUpArrow)),
            color = color,
            maxLines = 1,
            style = localStyle.current.typography.bodySmall.bold(),
        )
    }
}
