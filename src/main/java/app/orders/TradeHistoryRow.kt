/*
 * Draws one trade-history entry as a card inside a side-styled box. TradeHistoryCard lays out a
 * header with the pair symbol, side, date, time and a role-based slot, then a thin divider, then
 * delegates to TradeHistoryDetails. TradeHistoryDetails turns a TradeHistoryData into four
 * labelled rows: profit and loss, price, quantity and fee. The decimalPlaces triple is split by
 * position: first for quantity, second for profit and loss and fee, and third for price.
 */
package app.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.banner.ColorBox
import app.futures.enums.LiquidityRole
import app.util.formatAmount
import app.theme2.StyleLocal
import app.ui.amount.sideBox
import app.ui.amount.StatusRows
import app.ui.common.SidedPairLabel
import ui2.NumberUtils
import ui2.OrderSide
import ui2.fromProfit

@Composable
fun TradeHistoryCard(
    coinCode: String,
    currency: String,
    side: OrderSide,
    date: String,
    time: String,
    role: LiquidityRole,
    data: TradeHistoryData,
    decimalPlaces: Triple<Int, Int, Int>,
    modifier: Modifier =
        Modifier,
) {
    // sideBox receives the side, so the whole card's outer styling follows it, and the caller's
    // modifier applies to that outer box.
    sideBox(side, modifier) {
        Column(
            modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // For example, coinCode "BTC" and currency "USDT" give "BTC-USDT".
            val symbol = "$coinCode-$currency"

            // The header slot runs invoke() with a PairOrderInfoHeaderContent built from role as
            // its receiver, so that content depends only on the liquidity role.
            SidedPairLabel(
                pair = symbol,
                side = side,
                date = date,
                time = time,
                content = { with(PairOrderInfoHeaderContent(role)) { invoke() } },
            )

            // A 1dp-tall, full-width ColorBox acts as the divider between the header and the
            // detail rows.
            ColorBox(
                Modifier
                    .height(1.dp)
                    .fillMaxWidth(),
            )

            // This column and the one inside TradeHistoryDetails both use 2dp spacing.
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                TradeHistoryDetails(
                    data = data,
                    currency = currency,
                    coinCode = coinCode,
                    decimalPlaces = decimalPlaces,
                )
            }
        }
    }
}

@Composable
fun TradeHistoryDetails(
    data: TradeHistoryData,
    currency: String,
    coinCode: String,
    decimalPlaces: Triple<Int, Int, Int>,
    modifier: Modifier = Modifier,
) {
    // This themed content colour is read once and applied to the price, quantity and fee values,
    // while the profit and loss row takes its colour from fromProfit.
    val color =
        StyleLocal.localStyle.current.colors.content
            .value()

    // The prefix depends only on the sign of pnl. For example, 12.5 gets "+", -3.0 gets "-", and
    // exactly 0.0 gets no prefix.
    val sign =
        when {
            data.pnl > 0.0 -> "+"
            data.pnl < 0.0 -> "-"
            else -> ""
        }

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(2.dp)) {
        StatusRows.statusRow(
            key = stringResource(R.string.enr_common_pnl),
            value = sign + formatAmount(data.pnl, decimalPlaces.second, null, 6),
            color = fromProfit(data.pnl),
            currency = currency,
            emphasized = false,
        )
        StatusRows.titleWithSubtitle(
            title = stringResource(R.string.enr_common_price),
            amount = formatAmount(data.price, decimalPlaces.third, null, 6),
            currency = currency,
            valueColor = color,
        )
        // Quantity uses NumberUtils rather than formatAmount, takes decimalPlaces.first, and is
        // labelled with coinCode instead of the quote currency.
        StatusRows.titleWithSubtitle(
            title = stringResource(R.string.enr_common_quantity),
            amount = NumberUtils.formatNumberDefaults(data.quantity, decimalPlaces.first, 2),
            currency = coinCode,
            valueColor = color,
        )
        // The fee uses decimalPlaces.second, the same precision as profit and loss, and is shown
        // in the quote currency.
        StatusRows.titleWithSubtitle(
            title = stringResource(R.string.enr_common_fee),
            amount = formatAmount(data.fee, decimalPlaces.second, null, 6),
            currency = currency,
            valueColor = color,
        )
    }
}
