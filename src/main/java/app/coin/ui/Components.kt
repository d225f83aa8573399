/*
 * Compose building blocks for a coin list and a profit summary: an empty-state banner, one row per
 * coin with its image, name, amount and currency, and a card with a profit tag over three amount
 * labels. Each reads colours and typography from ThemeAccessors or StyleLocal when it composes. In
 * light theme the empty state and the coin icon get a 1dp border that dark theme leaves out. The
 * coin amount sits inside SensitiveContent, which is driven by LocalAmountVisibility, so hiding
 * balances there masks it without the caller doing anything.
 */
package app.coin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.banner.HorizontalSpacer
import app.banner.PnlTag
import app.banner.TagStyle
import app.banner.ZCard
import app.banner.ZDivider
import app.banner.toPnlStatus
import app.util.formatAmount
import app.ui.amount.LocalAmountVisibility
import app.theme2.StyleLocal
import app.theme2.ThemeAccessors
import app.common.micro.SignedAmountLabel as AmountLabel
import app.ui.amount.MaskedContent as SensitiveContent
import app.ui.util.applyIf
import app.ui.util.bold
import ui2.Outcome
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Shows two fixed strings at opposite ends of a full-width row. The caller's modifier is applied
 * first, so any padding it adds sits outside this row's background and padding.
 */
@Composable
internal fun EmptyState(modifier: Modifier = Modifier) {
    val colors = ThemeAccessors.colors
    Row(
        modifier = modifier
            .fillMaxWidth()
            .applyIf(!ThemeAccessors.isDarkTheme()) {
                // This is applied only in light theme. It comes before the background and both
                // paddings, so it frames the whole row, including the 12dp vertical padding.
                border(1.dp, colors.surface.primary)
            }
            .background(colors.surface.secondary)
            .padding(vertical = 12.dp)
            .padding(start = 58.dp, end = 48.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.no_transaction_found),
            color = colors.foreground.primary,
            style = ThemeAccessors.typography.body
        )
        Text(
            text = stringResource(R.string.empty_data_consider_buying),
            color = colors.foreground.primary,
            style = ThemeAccessors.typography.body
        )
    }
}


/**
 * Lays out the icon, name, amount and uppercased currency in one row. The name and the amount each
 * have weight 1f, so they split equally the width left after the icon, spacers and currency. A
 * long name is cut to one line with an ellipsis instead of pushing the amount aside. The
 * backgroundColor default is read from StyleLocal at the call site.
 */
@Composable
internal fun CoinItem(
    coinImageUrl: String,
    coinName: String,
    amount: Double,
    currency: String,
    decimals: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = StyleLocal.current.colors.background.base,
) {
    val colors = ThemeAccessors.colors
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Coil loads the URL with a crossfade. With contentDescription set to null, accessibility
        // services skip the icon. The clip comes first, so the border, the 30dp size and the
        // neutral fill that follow are all drawn inside the circle.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(coinImageUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .applyIf(!ThemeAccessors.isDarkTheme()) {
                    border(1.dp, colors.surface.primary, CircleShape)
                }
                .size(30.dp)
                .background(colors.neutral.primary)
        )
        HorizontalSpacer(12.dp)
        Text(
            text = coinName,
            modifier = Modifier.weight(1f),
            color = colors.foreground.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeAccessors.typography.title
        )
        // The amount is masked while balances are hidden
        SensitiveContent(
            !LocalAmountVisibility.current.visible,
            Modifier.weight(1f),
            maskColor = colors.foreground.primary,
            contentAlignment = Alignment.CenterEnd
        ) {
            // This colour and style come from StyleLocal rather than the outer colors. The mask
            // box's CenterEnd alignment pushes the text against the currency code.
            Text(
                text = formatAmount(amount, decimals, null, 6),
                color = StyleLocal.current.colors.foreground.primary,
                style = StyleLocal.current.typography.caption
            )
        }
        HorizontalSpacer(4.dp)
        // The currency code is uppercased for display, so "btc" shows as "BTC", in the neutral
        // colour.
        Text(
            text = currency.uppercase(),
            color = colors.neutral.primary,
            style = ThemeAccessors.typography.title
        )
    }
}

/**
 * Builds a header with a bold title and a PnlTag, then a divider, then labels for profitValue,
 * profitPercent and totalValue. Only the last label receives profitStatus, the true flag and
 * Alignment.End. The header row has no end padding, so the tag runs to the card's edge.
 */
@Composable
internal fun ProfitCard(
    title: String,
    profitStatus: Outcome,
    profitValue: Double,
    profitPercent: Double,
    totalValue: Double,
    totalPercent: Double,
    currency: String,
    modifier: Modifier = Modifier
) {
    ZCard(modifier) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    color = StyleLocal.current.colors.foreground.primary,
                    style = StyleLocal.current.typography.subtitle.bold()
                )
                // The tag shows totalPercent, not profitPercent, and maps its status through
                // toPnlStatus.
                PnlTag(profitStatus.toPnlStatus(), TagStyle.Default, value = totalPercent)
            }

            ZDivider(
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(1.dp)
            )

            // Three amounts side by side: start, centered, and end-aligned with the profit colouring
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each label's text comes from a string resource id, formatted with currency as
                // its argument.
                AmountLabel(stringResource(2131952095, currency), profitValue, Modifier.weight(1f))
                // The middle label sits in a weighted Box so it can be aligned TopCenter within
                // its third of the row instead of filling that third.
                Box(modifier = Modifier.weight(1f)) {
                    AmountLabel(
                        stringResource(2131952733, currency),
                        profitPercent,
                        Modifier.align(Alignment.TopCenter)
                    )
                }
                AmountLabel(
                    stringResource(2131953323, currency),
                    totalValue,
                    Modifier.weight(1f),
                    true,
                    profitStatus,
                    Alignment.End
                )
            }
        }
    }
}
