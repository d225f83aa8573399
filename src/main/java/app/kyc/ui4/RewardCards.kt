/*
 * Provides two cards that share the ZCard container. AmountCard shows a title, a formatted amount
 * and a currency over a gradient with faded artwork, and it can append extra caller content after
 * a dot separator. Masking of the amount comes from the LocalAmountVisibility composition local,
 * not from a parameter. EmptyStateCard puts the BankCardContent shimmer placeholder inside the
 * same container.
 */
package app.kyc.ui4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.banner.HorizontalSpacer
import app.banner.ZCard
import icons.AppIcons
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import app.ui.amount.LocalAmountVisibility
import app.ui.amount.MaskedContent
import app.theme2.ThemeAccessors.getColors as themeColors
import app.theme2.ThemeAccessors.getGradient as themeGradients
import app.theme2.ThemeAccessors.getTypography as themeTypography

/**
 * onClick always goes to ZCard; enabled only decides whether the arrow icon is drawn, not whether
 * taps are handled. A null content leaves out both the dot separator and the extra slot.
 */
@Composable
fun AmountCard(
    title: String,
    amount: Double,
    currency: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: (@Composable () -> Unit)? = null
) {
    ZCard(onClick = onClick, modifier = modifier) {
        // The Box takes the height of its tallest child. The artwork keeps its 76dp layout size
        // because scale(1.7f) only enlarges the drawing (to about 129dp), so the card is at least
        // 76dp tall even with short text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.linearGradient(themeGradients().card))
                .height(IntrinsicSize.Max)
        ) {
            // Decorative artwork behind the card content
            Image(
                painter = painterResource(AppIcons.cardArt),
                contentDescription = null,
                modifier = Modifier
                    .size(76.dp)
                    .scale(1.7f)
                    .align(Alignment.CenterEnd)
                    .alpha(0.4f),
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(themeColors().accent.subtle)
            )

            // The arrow shares the CenterEnd alignment with the artwork and is drawn after it, so
            // it appears on top.
            if (enabled) {
                Icon(
                    imageVector = AppIcons.arrowRight,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 20.dp),
                    tint = themeColors().content.primary
                )
            }

            // The column is declared last in the Box, so the text draws above the artwork and the
            // arrow.
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                Text(
                    text = title,
                    color = themeColors().content.primary,
                    style = themeTypography().label
                )

                // String.format uses the default locale, so separators follow the device: 1234.5
                // shows as "1,234.50" in an English locale. The row then holds a 4dp gap and the
                // currency.
                Row {
                    // Amount, hidden behind dots when the user masks amounts
                    MaskedContent(
                        masked = !LocalAmountVisibility.current.visible,
                        dotSize = 12.dp,
                        maskColor = themeColors().content.primary
                    ) {
                        // Grouped with two decimals, so an amount of 12.0 shows as "12.00".
                        Text(text = "%,.2f".format(amount))
                    }

                    HorizontalSpacer(4.dp)

                    Text(
                        text = currency,
                        color = themeColors().content.primary,
                        style = themeTypography().body
                    )

                    // The separator and slot are added only when content is non-null.
                    content?.let {
                        HorizontalSpacer(8.dp)
                        // A 10dp dot with 8dp of space on each side separates the currency from
                        // the caller's content.
                        Icon(
                            painter = painterResource(AppIcons.dot),
                            contentDescription = null,
                            modifier = Modifier.size(10.dp),
                            tint = themeColors().content.primary
                        )
                        HorizontalSpacer(8.dp)
                        // Invoked inside the Row, so the caller's content lays out horizontally
                        // after the dot.
                        it()
                    }
                }
            }
        }
    }
}

/**
 * Callers can pass one ShimmerState to several cards so they share the same shimmer state;
 * otherwise the default from rememberShimmerState() is used.
 */
@Composable
fun EmptyStateCard(
    modifier: Modifier = Modifier,
    shimmerState: ShimmerState = rememberShimmerState()
) {
    // No onClick is passed to ZCard here, unlike AmountCard, which always passes one.
    ZCard(modifier = modifier) {
        BankCardContent(shimmerState)
    }
}
