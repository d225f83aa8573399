package app.filter3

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.common.micro.renderStatusLabel
import app.theme2.ThemeAccessors
import app.theme2.Typography
import theme.ColorScheme
import app.ui.amount.AnimatedAmount
import app.banner.ZCard
import app.banner.ButtonComposables.buttonSurface
import app.ui.amount.LocalAmountVisibility
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ui.shimmer.ShimmerState
import ui2.DateFormatter
import app.kyc.ui4.renderPlaceholder

@Composable
fun PackCard(
    packName: String,
    price: Double,
    count: Long,
    enabled: Boolean,
    onClick: () -> Unit,
    currency: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
) {
    // Status bar color: image available, enabled, or disabled
    val barColor = when {
        // The order of branches sets precedence: a non-empty subtitle wins over `enabled`, so
        // enabled=false with subtitle "x" gives Success, not Error; Error is used only when the
        // subtitle is null or "" and enabled is false.
        !subtitle.isNullOrEmpty() -> ThemeAccessors.getColors().Success
        enabled -> ThemeAccessors.getColors().Primary
        else -> ThemeAccessors.getColors().Error
    }

    ZCard(
        onClick = onClick,
        modifier = modifier,
    ) {
        // IntrinsicSize.Min sizes the Box to its children's minimum intrinsic height, which gives
        // the Spacer's fillMaxHeight a bounded height so the bar stretches exactly as tall as the
        // Row's content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            contentAlignment = Alignment.TopStart
        ) {

            // Vertical status bar on the left
            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(2.dp)
                    .background(barColor)
                    .align(Alignment.CenterStart)
            )

            // The Row is drawn over the same Box as the bar; its 16dp start padding keeps the text
            // clear of the 2dp bar.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Name, date and time
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // Kept to one line with an ellipsis so a long name cannot change the card's
                    // height.
                    Text(
                        text = packName,
                        color = ThemeAccessors.getColors().TextPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ThemeAccessors.getTypography().Heading3
                    )

                    // Both texts format the same `count` value, so the date and the time always
                    // come from one source.
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        // Date
                        Text(
                            text = DateFormatter.formatDate(count, "dd MMM yy"),
                            color = ThemeAccessors.getColors().TextPrimary,
                            style = ThemeAccessors.getTypography().Label
                        )

                        // Time
                        Text(
                            text = DateFormatter.formatDate(count, "HH:mm:ss"),
                            color = ThemeAccessors.getColors().TextSecondary,
                            style = ThemeAccessors.getTypography().Label
                        )
                    }
                }

                // This column has no weight, so it takes its natural width and the weighted name
                // column gets only what is left, which is why the name ellipsizes instead of
                // pushing the price off the card.
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    // Price and currency
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        // The visibility flag comes from the LocalAmountVisibility composition
                        // local provided higher up, not from a parameter of this function.
                        AnimatedAmount(
                            LocalAmountVisibility.current.visible,
                            color = ThemeAccessors.getColors().TextPrimary,
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            // Kotlin's Double.toString is used as is, so 1500.0 shows as "1500.0"
                            // and 10000000.0 as "1.0E7".
                            Text(text = price.toString())
                        }
                        Text(
                            text = currency,
                            color = ThemeAccessors.getColors().TextSecondary,
                            style = ThemeAccessors.getTypography().Heading3
                        )
                    }

                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        // The subtitle is used as the image source; null or "" skips the image,
                        // and the label is still drawn.
                        if (!subtitle.isNullOrEmpty()) {
                            val context = LocalContext.current
                            val imageRequest = ImageRequest.Builder(context)
                                .data(subtitle)
                                .crossfade(true)
                                .build()

                            // A null contentDescription marks the image as decorative for
                            // accessibility; the background fills the 20dp circle while the image
                            // loads.
                            AsyncImage(
                                model = imageRequest,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(20.dp)
                                    .clip(CircleShape)
                                    .background(ThemeAccessors.getColors().SurfaceSecondary),
                            )
                        }

                        // Status label
                        renderStatusLabel(
                            enabled,
                            muted = !subtitle.isNullOrEmpty(),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Fills the card's slot with a shimmer inside a buttonSurface; the caller owns the ShimmerState,
 * so it controls the animation.
 */
@Composable
fun ShimmerPlaceholder(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier,
) {
    buttonSurface(
        modifier = modifier,
    ) {
        renderPlaceholder(shimmerState = shimmerState)
    }
}

// The first-commit names of the style's colours and text styles, as the style holds them.
private val ColorScheme.Success get() = status.success
/**
 * Each getter reads through to the nested field on every access; note that Error maps to
 * status.failed.
 */
private val ColorScheme.Primary get() = accent.primary
private val ColorScheme.Error get() = status.failed
private val ColorScheme.TextPrimary get() = primary.text
private val ColorScheme.TextSecondary get() = secondary.text
private val ColorScheme.SurfaceSecondary get() = surface.secondary
/**
 * Heading3 and Label map to the theme's plain heading and label styles.
 */
private val Typography.Heading3 get() = heading
private val Typography.Label get() = label
