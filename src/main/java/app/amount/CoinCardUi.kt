/*
 * Draws a card for a coin pack whose header always shows and whose body animates open to a count
 * row, a column header and one row per coin. renderCoinCard passes its isLoading flag down as the
 * expanded state: it drives the header's isExpanded, the AnimatedVisibility block and the coin
 * rows, which read fields from each CoinCompositionData. The column header and the coin rows take
 * their approximate-display default from LocalDisplaySettings. That default changes where the info
 * icon sits, whether a "~" prefix shows and the second argument of formatMoney.
 */
package app.amount

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.coins.CoinIconStack
import app.banner.ZDivider as AppDivider
import app.banner.ZCard
import app.crypto.model.CoinCompositionData
import ui2.NumberUtils.formatNumber
import ui2.NumberUtils.formatWithRounding as roundToString
import app.icons.AppIcons
import app.ui.util.buildImageRequest
import app.money.formatMoney
import app.settings.LocalDisplaySettings
import app.theme.AppTheme
import app.theme.LocalAppTheme
import coil.compose.AsyncImage
import java.math.RoundingMode

/**
 * Card for a coin pack: a header and, while expanded, one row per coin.
 */
@Composable
fun renderCoinCard(
    packName: String,
    isLoading: Boolean,
    coinData: List<CoinCompositionData>,
    onInfoIconClick: () -> Unit,
    onCardExpand: () -> Unit,
    currency: String,
    modifier: Modifier = Modifier
) {
    // The outer column gets the caller's modifier, while ZCard itself is called with none.
    ZCard {
        Column(modifier = modifier.fillMaxWidth()) {
            // The header's expanded state is the isLoading flag, so the header arrow and the body
            // below always agree.
            CoinCardHeader(
                modifier = Modifier.background(LocalAppTheme.current.colors.background.card),
                packName = packName,
                onCardExpand = onCardExpand,
                isExpanded = isLoading
            )
            Column(modifier = Modifier.fillMaxWidth().animateContentSize()) {
                // The count row and column header fade in and out with the flag, while the
                // enclosing animateContentSize smooths the height change.
                AnimatedVisibility(visible = isLoading, label = "header") {
                    Column {
                        renderCoinCount(coinData.map { it.coinIconUrl })
                        renderExpandToggle(onClick = onInfoIconClick)
                    }
                }
                // The rows are added and removed directly with no visibility animation, so only
                // the parent's animateContentSize animates their appearance.
                if (isLoading) {
                    // Keying by index ties each row's composition state to its position, not to
                    // the coin, so reordering coinData moves state between coins.
                    coinData.forEachIndexed { index, coin ->
                        key(index) {
                            // Rows alternate between two background colors
                            val rowColor = if ((index + 1) % 2 == 0) {
                                // For index 1, (1 + 1) % 2 == 0 selects the card color; index 0
                                // gives 1, so the first row and every other one after it use the
                                // muted color.
                                LocalAppTheme.current.colors.background.card
                            } else {
                                LocalAppTheme.current.colors.background.muted
                            }
                            // The model's quantity becomes the row's amount, composition becomes
                            // percentage and the model's amount becomes the row's value.
                            renderCoinItem(
                                coinUrl = coin.coinIconUrl,
                                coinName = coin.coinName,
                                amount = coin.quantity,
                                coinCode = coin.coinCode,
                                decimals = coin.displayDecimal,
                                currency = currency,
                                percentage = coin.composition,
                                value = coin.amount,
                                modifier = Modifier.background(rowColor)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Table header with the column labels and an info icon next to one of them.
 */
@Composable
fun renderExpandToggle(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = LocalDisplaySettings.current.isApproximate
) {
    // Two one-pixel-high dividers frame the label row above and below.
    Column(modifier = modifier) {
        AppDivider(
            modifier = Modifier.height(1.dp).fillMaxWidth(),
            color = AppTheme.colors.divider.primary
        )
        Row(
            modifier = Modifier
                .background(AppTheme.colors.background.surface)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f makes the first label group take all free width, which pushes the second
            // group to the far end, and the 42dp start padding lines it up past the coin icon
            // column.
            Row(
                modifier = Modifier.weight(1f).padding(start = 42.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(2131951999),
                    color = AppTheme.colors.content.primary,
                    style = AppTheme.typography.body
                )
                // The info icon shows in exactly one place: beside the first label when isExpanded
                // is true, beside the second otherwise.
                if (isExpanded) {
                    // remember(onClick) keeps the same click lambda across recompositions until a
                    // different onClick arrives.
                    Icon(
                        imageVector = AppIcons.Info,
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(16.dp)
                            .clickable(onClick = remember(onClick) { { onClick() } }),
                        tint = AppTheme.colors.icon.secondary
                    )
                }
            }
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The second column's label resource is picked by the same flag that moves the
                // icon.
                Text(
                    text = stringResource(if (isExpanded) 2131952050 else 2131951820),
                    color = AppTheme.colors.content.primary,
                    style = AppTheme.typography.body
                )
                if (!isExpanded) {
                    Icon(
                        imageVector = AppIcons.Info,
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(16.dp)
                            .clickable(onClick = remember(onClick) { { onClick() } }),
                        tint = AppTheme.colors.icon.secondary
                    )
                }
            }
        }
        AppDivider(
            modifier = Modifier.height(1.dp).fillMaxWidth(),
            color = AppTheme.colors.divider.primary
        )
    }
}

/**
 * Row with the coin icons and the number of coins.
 */
@Composable
fun renderCoinCount(coinUrls: List<String>, modifier: Modifier = Modifier) {
    // The count uses the same string resource id as the first column label in renderExpandToggle,
    // placed after the list size and a space, so three URLs render as "3 " followed by that text.
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The stack and the count both come from the same URL list, so an empty list gives "0" and
        // whatever CoinIconStack draws for no URLs.
        CoinIconStack(coinUrls)
        Text(
            text = coinUrls.size.toString() + " " + stringResource(2131951999),
            color = LocalAppTheme.current.colors.accent.primary,
            style = LocalAppTheme.current.typography.caption
        )
    }
}

/**
 * Row for a single coin: icon, name and amount on the left, share and value on the right.
 */
@Composable
fun renderCoinItem(
    coinUrl: String,
    coinName: String,
    amount: Double,
    coinCode: String,
    decimals: Int,
    currency: String,
    percentage: Double,
    value: Double,
    modifier: Modifier = Modifier,
    isApproximate: Boolean = LocalDisplaySettings.current.isApproximate
) {
    // The icon is fixed at 30dp and both text columns below have weight 1f, so they split the
    // remaining width equally.
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The accent background fills the clipped circle behind the image, so it stays visible
        // while the image loads or if it fails.
        AsyncImage(
            model = LocalContext.current.buildImageRequest(coinUrl),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .size(30.dp)
                .background(AppTheme.colors.accent.primary)
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = coinName,
                color = AppTheme.colors.accent.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body
            )
            // IntrinsicSize.Max makes the row as tall as its tallest child, so the title-styled
            // amount and the caption-styled code share one height while sitting at the top.
            Row(
                modifier = Modifier.height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The "~" prefix appears only in approximate mode, using the same title style as
                // the amount.
                if (isApproximate) {
                    Text(
                        text = "~",
                        color = AppTheme.colors.content.primary,
                        style = AppTheme.typography.title
                    )
                }
                // Only the amount carries weight 1f and ellipsis, so a long number is truncated
                // while the "~" and coin code keep their full width.
                Text(
                    text = formatNumber(amount, decimals, 2),
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.content.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.title
                )
                Text(
                    text = coinCode,
                    color = AppTheme.colors.content.primary,
                    style = AppTheme.typography.caption
                )
            }
        }
        // End alignment right-aligns both the share and the value under each other.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.End
        ) {
            // A "%" is appended directly to the formatted composition value with no space.
            Text(
                text = formatNumber(percentage, 0, 3) + "%",
                color = AppTheme.colors.accent.primary,
                style = AppTheme.typography.label
            )
            Row(
                modifier = Modifier.height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The value is rounded with RoundingMode.DOWN before being formatted as money, and
                // formatMoney receives the inverse of isApproximate as its second argument.
                Text(
                    text = formatMoney(roundToString(value, 0, RoundingMode.DOWN, 3), !isApproximate),
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.content.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.title
                )
                // The currency code sits outside the weighted text, so it is never truncated and
                // always stays at the row's end.
                Text(
                    text = currency,
                    color = AppTheme.colors.content.primary,
                    style = AppTheme.typography.caption
                )
            }
        }
    }
}
