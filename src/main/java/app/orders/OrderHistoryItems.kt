/*
 * Renders one order-history card inside a box chosen by order side. The card has three parts: a
 * header with the trading pair, date and time, a gray type banner and a status banner colored by
 * status; then a thin divider; then four labelled figures. OrderHistoryRow passes the data,
 * currency, coin code and decimal places down to OrderDataSection. OrderDataSection formats each
 * figure with formatAmount. The decimalPlaces Triple sets precision by position: first for
 * executed, second for average and price, third for amount.
 */
package app.orders

import app.util.formatAmount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.banner.ColorBox
import app.banner.StatusColor
import app.banner.TypedBanner
import app.futures.enums.OrderStatus
import app.theme2.StyleLocal
import app.ui.amount.sideBox
import app.ui.amount.StatusRows.titleWithSubtitle
import app.ui.common.SidedPairLabel
import feature.future.underscoreToSpaces
import ui2.OrderSide

/**
 * The function body is the sideBox call itself, with the whole card as its trailing lambda. Side
 * goes both to sideBox and to SidedPairLabel below.
 */
@Composable
public fun OrderHistoryRow(
  coinCode: String,
  currency: String,
  side: OrderSide,
  date: String,
  time: String,
  type: String,
  status: OrderStatus,
  data: OrderHistoryData,
  decimalPlaces: Triple<Int, Int, Int>,
  modifier: Modifier = Modifier,
): Unit = sideBox(
    side = side,
    modifier = modifier,
) {
  Column(
      modifier = Modifier.padding(
          top = 12.dp,
          start = 12.dp,
          end = 16.dp,
          bottom = 12.dp,
      ),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.Start,
  ) {
    // The pair label is coinCode, a hyphen, then currency, so BTC and USDT give BTC-USDT.
    SidedPairLabel(
        coinCode + "-" + currency,
        side,
        date,
        time,
    ) {
      // Waiting and expired orders keep the neutral gray banner
      val color = when (status) {
        // This when has no else branch, so it must list every OrderStatus value, and any new
        // status needs its own color here before the code compiles.
        OrderStatus.WAITING, OrderStatus.EXPIRED -> StatusColor.Gray
        OrderStatus.NEW -> StatusColor.Green
        OrderStatus.CANCELED, OrderStatus.REJECTED -> StatusColor.Red
        OrderStatus.FILLED -> StatusColor.Blue
        OrderStatus.PARTIALLY_FILLED -> StatusColor.Yellow
      }
      // The order type banner is gray for every status; only the status banner below uses the
      // computed color.
      TypedBanner(
          text = type,
          status = StatusColor.Gray,
      )
      // The banner text is the enum constant's name, such as PARTIALLY_FILLED, passed through
      // underscoreToSpaces.
      TypedBanner(
          text = status.name.underscoreToSpaces(),
          status = color,
      )
    }

    // A 1 dp high, full-width ColorBox acts as the divider between the header and the figures.
    ColorBox(
        modifier = Modifier
          .height(1.dp)
          .fillMaxWidth(),
    )
    // This wrapper holds only OrderDataSection, which sets its own 2 dp spacing between rows.
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
      OrderDataSection(
          data = data,
          currency = currency,
          coinCode = coinCode,
          decimalPlaces = decimalPlaces,
      )
    }
  }
}

/**
 * Shows four labelled figures. Average and price are shown in currency, and executed and amount
 * (the order's quantity) are shown in coinCode.
 */
@Composable
public fun OrderDataSection(
  data: OrderHistoryData,
  currency: String,
  coinCode: String,
  decimalPlaces: Triple<Int, Int, Int>,
  modifier: Modifier = Modifier,
) {
  // The secondary text color is read once from the style composition local, and all four rows
  // share it.
  val color = StyleLocal.current.colors.text.secondary()
  Column(
      modifier = modifier,
      verticalArrangement = Arrangement.spacedBy(2.dp),
      horizontalAlignment = Alignment.Start,
  ) {
    // Average and price both take decimalPlaces.second, so they always show the same number of
    // decimals.
    titleWithSubtitle(
        stringResource(R.string.average_price),
        subtitle = formatAmount(
            data.average,
            decimalPlaces.second,
            null,
            6
        ),
        currency = currency,
        color = color,
    )
    titleWithSubtitle(
        stringResource(R.string.price),
        subtitle = formatAmount(
            data.price,
            decimalPlaces.second,
            null,
            6
        ),
        currency = currency,
        color = color,
    )
    // Executed takes decimalPlaces.first, while amount below takes decimalPlaces.third, so the two
    // coin quantities can differ in precision.
    titleWithSubtitle(
        stringResource(R.string.executed),
        subtitle = formatAmount(
            data.executed,
            decimalPlaces.first,
            null,
            6
        ),
        currency = coinCode,
        color = color,
    )
    titleWithSubtitle(
        stringResource(R.string.amount),
        subtitle = formatAmount(
            data.amount,
            decimalPlaces.third,
            null,
            6
        ),
        currency = coinCode,
        color = color,
    )
  }
}
