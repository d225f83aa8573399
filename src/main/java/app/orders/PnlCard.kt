/*
 * Lays out a position's profit and loss summary as a padded column holding two rows of three stat
 * cells, with a thin divider between them. The caller passes every value except the PnL percentage
 * as ready-made text, and only the percentage is formatted and coloured here. Both rows use the
 * same 0.4/0.31/0.31 weights and 12dp spacing, so their cells line up in columns, and each row's
 * last cell is end-aligned.
 */
package app.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ColorBox
import app.report.StatRow
import app.theme2.StyleLocal
import ui2.formatNumberDefaults

/**
 * Card showing the PnL with its percentage, the size and quantity, and the entry,
 * mark and liquidation prices, separated by a divider.
 */
@Composable
fun PnlCard(
    pnlValue: String,
    pnlPercent: Double,
    size: String,
    quantity: String,
    entryPrice: String,
    markPrice: String,
    liqPrice: String,
    modifier: Modifier = Modifier
) {
    val pnlPercentIsNegative = pnlPercent < 0
    // A minus sign goes before the formatted percentage only when it is below zero, so zero and
    // positive values get no sign.
    val percentageSymbol = if (pnlPercentIsNegative) "-" else ""
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first cell joins value and percentage: with pnlValue "12.5" the amount reads
            // "12.5 (", then the sign, then the formatNumberDefaults(3) output, then "%)".
            StatRow(
                title = stringResource(R.string.realized_pnl),
                amount = "$pnlValue (" +
                        percentageSymbol + pnlPercent.formatNumberDefaults(3) +
                        "%)",
                color = when {
                    // Only a strictly positive percentage takes the positive colour, and zero
                    // falls through to the negative colour along with any loss; the colour follows
                    // pnlPercent, not the text in pnlValue.
                    pnlPercent > 0 -> {
                        StyleLocal.localStyle.current.colors.indicator.positive
                    }

                    else -> {
                        StyleLocal.localStyle.current.colors.indicator.negative
                    }
                },
                modifier = Modifier.weight(0.4f)
            )
            // Size
            StatRow(
                title = stringResource(R.string.future_order_grid_size),
                amount = size,
                modifier = Modifier.weight(0.31f),
                enabled = false
            )
            // Qty
            StatRow(
                title = stringResource(R.string.qty),
                amount = quantity,
                modifier = Modifier.weight(0.31f),
                enabled = false,
                horizontalAlignment = Alignment.End
            )
        }
        // A 1dp-high, full-width box serves as the divider between the two rows.
        ColorBox(
            Modifier
                .height(1.dp)
                .fillMaxWidth()
        )
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Like Size and Qty, the price cells pass enabled = false and no colour, which leaves
            // the PnL cell as the only coloured one.
            StatRow(
                title = stringResource(R.string.entry),
                amount = entryPrice,
                modifier = Modifier.weight(0.4f),
                enabled = false

            )
            StatRow(
                title = stringResource(R.string.mark_price),
                amount = markPrice,
                modifier = Modifier.weight(0.31f),
                enabled = false
            )
            StatRow(
                title = stringResource(R.string.liq_price),
                amount = liqPrice,
                modifier = Modifier.weight(0.31f),
                enabled = false,
                horizontalAlignment = Alignment.End
            )
        }
    }
}
