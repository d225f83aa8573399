/*
 * Renders one trading position as a card: a header with the coin name, side, leverage and a
 * formatted ratio, a PnL section, and a row of three action buttons. The card holds no state; it
 * only lays out and forwards the values and callbacks it receives, so the caller owns every value
 * and recomposes it when they change. onClosePosition reaches two places, the whole header row and
 * the close button, so both run the same action.
 */
package app.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.banner.PaddedButton
import app.banner.StatusColor
import app.banner.TypedBanner
import app.banner.ZCard
import app.icon.ColorPalette
import app.icon.Icon
import app.icon.toIcon
import app.icon.TintedIconImage
import app.theme2.StyleLocal
import app.ui.util.withTitleTextStyle
import ui2.NumberUtils

/**
 * pnlRatio goes only to the header banner, while pnlValue, pnlRate, size, quantity and the three
 * price strings go only to PnlCard.
 */
@Composable
fun PositionCard(
    coinName: String,
    leverage: Int,
    pnlRatio: Double,
    pnlValue: String,
    pnlRate: Double,
    size: String,
    quantity: String,
    entryPrice: String,
    markPrice: String,
    liqPrice: String,
    positionType: PositionSide,
    onAddTpSl: () -> Unit,
    onClosePosition: () -> Unit,
    onMarginClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ZCard(modifier) {
        // Sections sit 12.dp apart and are left-aligned inside the card.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Position Info Row
            PositionDetails(leverage, coinName, pnlRatio, positionType, onClosePosition)

            PnlCard(pnlValue, pnlRate, size, quantity, entryPrice, markPrice, liqPrice)

            // Action Buttons Row
            ActionButtons(
                onAddTpSl,
                onClosePosition,
                onMarginClick
            )
        }
    }
}

@Composable
fun ActionButtons(
    onAddTpSl: () -> Unit,
    onClosePosition: () -> Unit,
    onMarginClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Start arrangement packs the three buttons to the left, so any extra card width stays empty
    // on the right.
    Row(
        modifier = modifier.background(StyleLocal.current.colors.surface.cardBackground).fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PaddedButton(
            text = stringResource(R.string.label_add_tp_sl),
            onClick = onAddTpSl
        )
        // Dividers have a fixed 20.dp height regardless of button height.
        VerticalDivider(
            modifier = Modifier.height(20.dp),
            thickness = 2.dp,
            color = StyleLocal.current.colors.border.divider
        )
        PaddedButton(
            text = stringResource(R.string.label_close_position),
            onClick = onClosePosition
        )
        VerticalDivider(
            modifier = Modifier.height(20.dp),
            thickness = 2.dp,
            color = StyleLocal.current.colors.border.divider
        )
        // Only this label is uppercased in code, with the locale-invariant uppercase(). The other
        // two labels appear exactly as stored in the resources.
        PaddedButton(
            text = stringResource(R.string.label_margin).uppercase(),
            onClick = onMarginClick
        )
    }
}

@Composable
fun PositionDetails(
    leverage: Int,
    coinName: String,
    pnlRatio: Double,
    positionType: PositionSide,
    onClosePosition: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes after background and before padding, so taps and the ripple cover the
    // full-width row including its 16.dp/12.dp padding, not just the text.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(StyleLocal.current.colors.surface.cardBackground)
            .clickable { onClosePosition() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With SpaceBetween on the outer row, this name-and-icon group sits at the left edge and
        // the banner group at the right.
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = coinName,
                color = StyleLocal.current.colors.text.primary,
                style = StyleLocal.current.typography.title.withTitleTextStyle()
            )
            TintedIconImage(
                icon = ColorPalette.Info.toIcon(),
                colorFilter = ColorFilter.tint(StyleLocal.current.colors.gradient.tint()),
                modifier = Modifier.size(20.dp),
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The enum constant's name is shown verbatim, for example "Long". Green is used only
            // for PositionSide.Long, and every other side is red.
            TypedBanner(
                text = positionType.name,
                status = if (positionType == PositionSide.Long)
                    StatusColor.Green else StatusColor.Red
            )
            // Leverage is printed as-is with an "x" suffix, so 10 shows "10x" and 0 shows "0x".
            TypedBanner(
                text = "${leverage}x",
                status = StatusColor.Gray
            )
            // The formatted ratio is placed into the label_cross_formatted string. The banner is
            // green whatever the ratio's sign.
            TypedBanner(
                text = stringResource(R.string.label_cross_formatted, NumberUtils.formatNumberDefaults(pnlRatio, 0, 3),),
                status = StatusColor.Green
            )
        }
    }
}
