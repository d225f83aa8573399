package app.ui.amount

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.banner.PnlTag
import app.banner.TagStyle
import app.banner.statusFromValue
import app.theme2.ThemeAccessors
import app.ui.util.buildImageRequest
import app.util.formatAmount
import coil.compose.AsyncImage

/**
 * A coin's icon, code and name, its price in [currency] and the change as a tag. [isRow] lays it
 * out in one line, else the price goes under the names; [isTallRow] adds height, [isCard] draws it
 * on a rounded [backgroundColor] and [isButton] adds a trailing arrow.
 */
@Composable
fun CoinInfoCard(
    icon: String,
    primaryLabel: String,
    secondaryLabel: String,
    formattedPrice: String,
    currency: String,
    percentDiff: Double,
    isButton: Boolean,
    isRow: Boolean,
    isTallRow: Boolean,
    isCard: Boolean,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
) {
    val colors = ThemeAccessors.colors
    val typography = ThemeAccessors.typography
    val shaped = if (isCard) modifier.clip(ThemeAccessors.shapes.medium).background(backgroundColor) else modifier
    val inner = Modifier.padding(horizontal = 12.dp, vertical = if (isTallRow) 16.dp else 12.dp)
    val names: @Composable () -> Unit = {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = LocalContext.current.buildImageRequest(icon),
                contentDescription = primaryLabel,
                modifier = Modifier.size(24.dp).clip(CircleShape),
            )
            Column {
                Text(primaryLabel, color = colors.text.primary, maxLines = 1, style = typography.body)
                Text(secondaryLabel, color = colors.text.secondary, maxLines = 1, overflow = TextOverflow.Ellipsis, style = typography.caption)
            }
        }
    }
    val price: @Composable () -> Unit = {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(formattedPrice, color = colors.text.primary, maxLines = 1, style = typography.body)
            Text(currency, color = colors.text.secondary, maxLines = 1, style = typography.caption)
            PnlTag(statusFromValue(percentDiff), TagStyle.Default, value = percentDiff)
            if (isButton) Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null, tint = colors.text.secondary)
        }
    }
    if (isRow) {
        Row(shaped.then(inner), Arrangement.SpaceBetween, Alignment.CenterVertically) { names(); price() }
    } else {
        Column(shaped.then(inner), Arrangement.spacedBy(12.dp)) { names(); price() }
    }
}

/** The coin cards as the trending pager lays them out. */
object InfoComponents {
    /** One coin's card in a pager page; the price is formatted with [decimals]. */
    @Composable
    fun TitledInfoRow(
        label: String,
        secondaryLabel: String,
        icon: String,
        price: Double,
        percentDiff: Double,
        currency: String,
        decimals: Int,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        CoinInfoCard(
            icon = icon,
            primaryLabel = label,
            secondaryLabel = secondaryLabel,
            formattedPrice = formatAmount(value = price, decimals = decimals),
            currency = currency,
            percentDiff = percentDiff,
            isButton = false,
            isRow = false,
            isTallRow = false,
            isCard = true,
            backgroundColor = ThemeAccessors.colors.card.primary,
            modifier = modifier.clickable(onClick = onClick),
        )
    }
}
