/*
 * Renders one transaction as a clickable card laid out in a single row: the date and time from the
 * timestamp, an image or status icon, the formatted amount, then the currency text. The iconUrl
 * drives two choices: a non-blank URL loads a circular remote image instead of StatusIcon, and a
 * non-empty URL adds a badge before the amount. Most colors come from AppTheme, while the amount
 * text reads its color and text style from StyleLocal's current style and its display mode from
 * LocalDisplaySettings.
 */
package app.coin.ui

import amount.AmountDisplay
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ui2.formatDate
import app.banner.HorizontalSpacer
import app.banner.ZCard
import app.util.formatAmount
import icons.AppIcons
import app.settings.LocalDisplaySettings
import status.StatusIcon
import app.text.toTextStyle
import app.theme.AppTheme
import app.theme2.StyleLocal

/**
 * Transaction Card
 */
@Composable
fun TransactionCard(
    timestamp: Long,
    isPositive: Boolean,
    amount: Double,
    currency: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconUrl: String? = null
) {
    // onClick and the caller's modifier go to ZCard; the inner Row starts from a fresh Modifier,
    // so caller modifiers never change the row padding.
    ZCard(onClick, modifier) {
        // Children are placed left to right in call order, and only the nested amount Row has a
        // weight, so it takes whatever width is left after the date, time, icon, spacers and
        // currency.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp)
        ) {
            // Date
            Text(
                text = formatDate(timestamp, "dd MMM yy"),
                color = AppTheme.colors.primary.color(),
                style = AppTheme.typography.caption
            )

            HorizontalSpacer(4.dp)

            // Time
            Text(
                text = formatDate(timestamp, "h:mm a"),
                color = AppTheme.colors.secondary.color(),
                style = AppTheme.typography.caption
            )

            // Separates the time text from the icon or status indicator.
            HorizontalSpacer(8.dp)

            // Icon or status indicator
            if (!iconUrl.isNullOrBlank()) {
                // Coil builds the request from the current Context and crossfades when the image
                // arrives; the 24dp circle clip with a secondary background shows a filled round
                // area until then, and a null contentDescription leaves it out of accessibility
                // text.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(iconUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .background(AppTheme.colors.secondary.color())
                )
            } else {
                // Default icon based on isPositive
                StatusIcon(isPositive)
            }

            // weight(1f) comes from the outer Row's scope; spacedBy with CenterHorizontally puts
            // 8dp between the badge and the amount and centres the pair inside the weighted width.
            Row(
                modifier = Modifier.padding(start = 16.dp).weight(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
            ) {
                // Badge shown only for transactions that carry an icon
                if (!iconUrl.isNullOrEmpty()) {
                    Icon(
                        AppIcons.Badge,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = AppTheme.colors.accent.variant()
                    )
                }

                // Amount
                AmountDisplay(
                    LocalDisplaySettings.current.amountDisplay,
                    color = AppTheme.colors.primary.color(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // One line with no soft wrap and an ellipsis, so a long formatted amount is
                    // cut off instead of making the card taller; animateContentSize animates size
                    // changes when the amount text changes.
                    Text(
                        text = formatAmount(amount),
                        modifier = Modifier.animateContentSize(),
                        color = StyleLocal.localStyle.current.colors.primary.color(),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = toTextStyle(StyleLocal.localStyle.current.textTokens.amount)
                    )
                }
            }

            // Keeps 4dp between the weighted amount area and the currency text, which keeps its
            // natural width at the end of the row.
            HorizontalSpacer(4.dp)

            // Currency
            Text(
                text = currency,
                color = AppTheme.colors.secondary.color(),
                style = AppTheme.typography.body
            )
        }
    }
}
