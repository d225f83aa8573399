/*
 * Renders a card summarising one trading pair: PairCard feeds the pair's static fields and three
 * nullable live sources into a PriceRow header and a StatsSection grid built from StatRow cells. A
 * null value means that piece has not arrived yet, so the matching cell fades from a shimmer to
 * its text through Crossfade as soon as the value is present. One ShimmerState is passed down from
 * the caller so every placeholder animates in step. Prices are formatted with the pair's price
 * precision and volume with its quantity precision, and the funding cell combines the rate with a
 * countdown derived from two timestamps.
 */
package app.report

import account.data.PairData
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import app.core.orZeroDouble
import ui2.formatNumber
import ui2.fromProfit
import app.banner.PnlTag
import app.banner.TagStyle
import app.banner.toPnlStatus
import app.theme2.StyleLocal
import app.ui.amount.ShimmerPlaceholder
import app.banner.VerticalSpacer
import app.banner.ZCard
import app.banner.ZDivider
import app.ui.util.buildImageRequest
import app.ui.util.numeric
import coil.compose.AsyncImage
import future.response.socket.FSSymbolTickerData
import future.response.socket.MarketPrice
import future.response.socket.PriceInfo
import kotlin.math.floor
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import ui.shimmer.shimmer
import app.util.formatAmount

/**
 * Lays out the coin icon, a "1 <coinName> ~ <price> <currencyCode>" line and the 24H change tag.
 * Price and percentChange arrive independently, so each has its own null check and its own
 * placeholder, both driven by the shared shimmerState.
 */
@Composable
fun PriceRow(
    url: String,
    coinName: String,
    price: Double?,
    currencyCode: String,
    percentChange: Double?,
    precision: Int,
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image request is built from the current Context; the icon is clipped to a 23dp
            // circle and outlined with a 1dp border in the theme's outline colour.
            AsyncImage(
                model = LocalContext.current.buildImageRequest(url),
                contentDescription = "null",
                modifier = Modifier
                    .clip(CircleShape)
                    .size(23.dp)
                    .border(1.dp, StyleLocal.current.colors.outline.base, CircleShape)
            )
            Text(
                text = "1",
                color = StyleLocal.current.colors.text.primary,
                style = StyleLocal.current.typography.subtitle2.numeric(),
            )
            Text(
                text = coinName,
                color = StyleLocal.current.colors.subText.primary,
                style = StyleLocal.current.typography.body3,
            )

            // Keyed on whether price is null, so the fade runs when the price first arrives and
            // runs back if it becomes null again; the empty Text only gives the shimmer the height
            // of one numeric line.
            Crossfade(targetState = price == null, label = "price") { isLoading ->
                if (isLoading) {
                    Text(
                        text = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .shimmer(StyleLocal.current.shapes.small, shimmerState),
                        color = StyleLocal.current.colors.text.primary,
                        style = StyleLocal.current.typography.subtitle2.numeric(),
                    )
                } else {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "~",
                            color = StyleLocal.current.colors.text.primary,
                            style = StyleLocal.current.typography.subtitle2.numeric(),
                        )
                        Text(
                            text = formatAmount(price, precision),
                            color = StyleLocal.current.colors.text.primary,
                            style = StyleLocal.current.typography.subtitle2.numeric(),
                        )
                        Text(
                            text = currencyCode,
                            color = StyleLocal.current.colors.subText.primary,
                            style = StyleLocal.current.typography.body3,
                        )
                    }
                }
            }

            // The weighted spacer takes the leftover width of the inner row, which pushes the
            // change tag or its placeholder to the end of the line.
            Spacer(modifier = Modifier.weight(1f))

            Crossfade(targetState = percentChange != null, label = "percentage") { hasChange ->
                if (hasChange) {
                    // hasChange does not smart-cast the nullable parameter, and during a fade
                    // Crossfade can still draw the outgoing state with the current arguments, so
                    // this check keeps a null percentage from reaching PnlTag.
                    if (percentChange != null) {
                        // The tag's status comes from passing the raw percentage through
                        // fromProfit and toPnlStatus, and the same number is shown as the value,
                        // labelled 24H.
                        PnlTag(
                            status = fromProfit(percentChange).toPnlStatus(),
                            style = TagStyle.Default,
                            value = percentChange,
                            subText = "24H",
                            showIcon = true,
                        )
                    }
                } else {
                    ShimmerPlaceholder(
                        modifier = Modifier.fillMaxWidth(0.3f),
                        shimmerState = shimmerState,
                    )
                }
            }
        }
    }
}

/**
 * Maps PairData fields and the three live sources onto PriceRow and StatsSection. Each source may
 * be null on its own, so the parts of the card finish loading at different times.
 */
@Composable
fun PairCard(
    pairInfo: PairData,
    priceInfo: PriceInfo?,
    marketPrice: MarketPrice?,
    tickerData: FSSymbolTickerData?,
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier
) {
    ZCard(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            // Price Row
            PriceRow(
                url = pairInfo.iconURL,
                coinName = pairInfo.baseAsset,
                price = priceInfo?.run { price.orZeroDouble() },
                currencyCode = pairInfo.quoteAsset,
                percentChange = tickerData?.priceChangePercent,
                precision = pairInfo.pricePrecision,
                shimmerState = shimmerState,
            )

            VerticalSpacer(16.dp)

            StatsSection(
                marketPrice = marketPrice,
                tickerData = tickerData,
                shimmerState = shimmerState,
                pricePrecision = pairInfo.pricePrecision,
                quantityPrecision = pairInfo.quantityPrecision,
            )
        }
    }
}

/**
 * Builds two rows of three stat cells split by a divider. The first row reads marketPrice and the
 * second reads tickerData, so a missing source shimmers only its own row.
 */
@Composable
fun StatsSection(
    marketPrice: MarketPrice?,
    tickerData: FSSymbolTickerData?,
    shimmerState: ShimmerState,
    pricePrecision: Int,
    quantityPrecision: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // The weights 1, 1 and 1.1 give the end-aligned third cell about 1.1/3.1, roughly 35%,
            // of the row width.
            StatRow(
                title = stringResource(2131952392),
                amount = marketPrice?.let { formatAmount(it.markPrice, pricePrecision) },
                modifier = Modifier.weight(1f),
                shimmerState = shimmerState,
            )
            StatRow(
                title = stringResource(2131952367),
                amount = marketPrice?.let { formatAmount(it.indexPrice, pricePrecision) },
                modifier = Modifier.weight(1f),
                shimmerState = shimmerState,
            )
            val fundingTitle = stringResource(2131952362)
            // The rate is scaled by 100 before formatting with 4 and false, then "%" is appended;
            // for example, 0.0001 is passed as 0.01. The value is null when marketPrice or its
            // fundingRate is null.
            val fundingRate = marketPrice?.fundingRate?.let {
                formatNumber(
                    it * 100,
                    4,
                    false
                ) + "%"
            }
            // Time left until the next funding, as HH:mm:ss
            val countdown = if (marketPrice != null) {
                // The divisors treat the gap as milliseconds. For example, 5,025,000 gives hours
                // 1, minutes 83 % 60 = 23 and seconds 5025 % 60 = 45, which are joined with colons
                // after padTime. The % 24 drops whole days, so a 25-hour gap shows hour 1.
                val remaining = marketPrice.nextFundingTime - marketPrice.eventTime
                if (remaining > 0L) {
                    val hours = floor((remaining / 3600000 % 24).toDouble()).toInt()
                    val minutes = floor((remaining / 60000 % 60).toDouble()).toInt()
                    val seconds = floor((remaining / 1000 % 60).toDouble()).toInt()
                    MarketPrice.padTime(hours) + ":" + MarketPrice.padTime(minutes) + ":" +
                        MarketPrice.padTime(seconds)
                } else {
                    "00:00:00"
                }
            } else {
                // Without marketPrice both countdown and fundingRate are null, so the funding cell
                // shimmers and shows no rate prefix.
                null
            }
            // The countdown is the cell's main amount, and the funding rate is shown before it as
            // a highlighted symbol.
            StatRow(
                title = fundingTitle,
                amount = countdown,
                modifier = Modifier.weight(1.1f),
                symbol = fundingRate,
                horizontalAlignment = Alignment.End,
                shimmerState = shimmerState,
            )
        }

        ZDivider(modifier = Modifier.height(1.dp).fillMaxWidth())

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // High and low come from tickerData and use the price precision.
            StatRow(
                title = stringResource(2131952320),
                amount = tickerData?.let { formatAmount(it.highPrice, pricePrecision) },
                modifier = Modifier.weight(1f),
                shimmerState = shimmerState,
            )
            StatRow(
                title = stringResource(2131952321),
                amount = tickerData?.let { formatAmount(it.lowPrice, pricePrecision) },
                modifier = Modifier.weight(1f),
                shimmerState = shimmerState,
            )
            // Volume uses quantityPrecision instead of the price precision and is aligned to the
            // end, like the funding cell above it.
            StatRow(
                title = stringResource(2131952322),
                amount = tickerData?.let { formatAmount(it.volume, quantityPrecision) },
                modifier = Modifier.weight(1.1f),
                horizontalAlignment = Alignment.End,
                shimmerState = shimmerState,
            )
        }
    }
}

/**
 * Shows a one-line ellipsised title over a value that fades in from a shimmer. The default colour
 * is read from StyleLocal at the call site, and the default shimmerState is a fresh remembered
 * state for this cell, so it animates apart from any shared one.
 */
@Composable
fun StatRow(
    title: String,
    amount: String?,
    modifier: Modifier = Modifier,
    color: Color = StyleLocal.current.colors.text.primary,
    symbol: String? = null,
    enabled: Boolean = true,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    shimmerState: ShimmerState = rememberShimmerState()
) {
    Column(
        modifier = modifier,
        horizontalAlignment = horizontalAlignment
    ) {
        Text(
            text = title,
            color = StyleLocal.current.colors.subText.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = StyleLocal.current.typography.caption3,
        )
        VerticalSpacer(4.dp)
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The symbol and separator do not depend on loading, so they appear even while the
            // amount is still shimmering.
            if (symbol != null) {
                Text(
                    text = symbol,
                    color = StyleLocal.current.colors.accent.highlight,
                    style = StyleLocal.current.typography.caption3.numeric(),
                )
                Text(
                    text = " | ",
                    color = StyleLocal.current.colors.line.normal,
                    style = StyleLocal.current.typography.caption3.numeric(),
                )
            }
            // An empty string counts as loading too, so passing "" keeps the shimmer rather than
            // showing a blank value.
            Crossfade(targetState = amount.isNullOrEmpty(), label = "Loading") { isLoading ->
                if (isLoading) {
                    Text(
                        text = "",
                        modifier = Modifier
                            .fillMaxWidth(0.8f)
                            .shimmer(StyleLocal.current.shapes.small, shimmerState),
                        style = StyleLocal.current.typography.caption3.numeric(),
                    )
                } else {
                    // The captured amount stays nullable inside the lambda, so the elvis operator
                    // is needed even in the loaded branch.
                    Text(
                        text = amount ?: "",
                        modifier = Modifier,
                        color = color,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = if (enabled) {
                            StyleLocal.current.typography.caption3.numeric()
                        } else {
                            StyleLocal.current.typography.caption3
                        },
                    )
                }
            }
        }
    }
}
