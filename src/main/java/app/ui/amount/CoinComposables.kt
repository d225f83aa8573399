package app.ui.amount

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.theme2.ThemeAccessors
import coil.compose.AsyncImage
import java.util.Locale

/** Coin list rows shared by the instant-coin and listing screens. */
object CoinComposables {

    /**
     * One coin: icon, pair and name on the left, price and 24h change on the right. A null price or
     * change shows "--". Clicks come through [modifier]; [onLongPress] is optional.
     */
    @Composable
    fun renderCoinRow(
        coinImg: String,
        currencyCode: String,
        currencyName: String,
        price: String?,
        quoteCurrency: String,
        percentageDiff: Double?,
        isNew: Boolean,
        isFavorite: Boolean,
        isExpress: Boolean,
        isSelected: Boolean,
        modifier: Modifier = Modifier,
        onLongPress: (() -> Unit)? = null,
    ) {
        val colors = ThemeAccessors.colors
        val typography = ThemeAccessors.typography
        val rowModifier = if (onLongPress != null) {
            modifier.pointerInput(onLongPress) { detectTapGestures(onLongPress = { onLongPress() }) }
        } else modifier
        Row(
            modifier = rowModifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(
                model = coinImg,
                contentDescription = currencyCode,
                modifier = Modifier.size(32.dp).clip(CircleShape),
            )
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The pair yields width to the tags after it (the favourite's star), which take what they need.
                    Text(
                        "$currencyCode/$quoteCurrency",
                        color = if (isSelected) colors.accent.primary else colors.primaryText.main,
                        style = typography.body,
                        modifier = Modifier.weight(1f, fill = false),
                    )
                    if (isFavorite) Text("★", color = colors.accent.primary, style = typography.caption)
                    if (isNew) Text("NEW", color = colors.accent.primary, style = typography.caption)
                    if (isExpress) Text("EXPRESS", color = colors.accent.primary, style = typography.caption)
                }
                Text(currencyName, color = colors.secondaryText.main, style = typography.caption)
            }
            Spacer(Modifier.width(8.dp))
            Column(horizontalAlignment = Alignment.End) {
                Text(price ?: "--", color = colors.primaryText.main, style = typography.body)
                val change = percentageDiff
                Text(
                    if (change == null) "--" else String.format(Locale.ENGLISH, "%+.2f%%", change),
                    color = when {
                        change == null || change == 0.0 -> colors.trend.neutral
                        change > 0 -> colors.trend.positive
                        else -> colors.trend.negative
                    },
                    style = typography.caption,
                )
            }
        }
    }

    /**
     * A sheet row: [icon] and [title] on the left, [subtitle] followed by [subtitle2] (a unit) on the
     * right. [isBold] sets the value in semi-bold; [isModalFocused] gives it the accent colour.
     * [isClickable] is false for rows that take no clicks (this row takes none itself).
     */
    @Composable
    fun titleWithSubtitle(
        title: String,
        subtitle: String,
        icon: Int,
        subtitle2: String,
        modifier: Modifier = Modifier,
        isBold: Boolean = false,
        isModalFocused: Boolean = false,
        isClickable: Boolean = true,
    ) {
        val colors = ThemeAccessors.colors
        val typography = ThemeAccessors.typography
        Row(
            modifier = modifier.fillMaxWidth().padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            androidx.compose.foundation.Image(
                painter = androidx.compose.ui.res.painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )
            Spacer(Modifier.width(8.dp))
            Text(title, modifier = Modifier.weight(1f), color = colors.secondaryText.main, style = typography.body)
            Text(
                "$subtitle $subtitle2",
                color = if (isModalFocused) colors.accent.primary else colors.primaryText.main,
                style = if (isBold) typography.body.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold) else typography.body,
            )
        }
    }
}
