/*
 * Two composable cards show a trading order from caller-formatted strings, each wrapped in a ZCard
 * over the secondary surface colour. OrderSummaryCard draws a gradient header with a title and a
 * status tag, then trigger-price and amount rows. StopOrderCard puts a 4dp coloured bar beside its
 * content column. The bar's height comes from the column's measured layout height: it is written
 * to remembered state, which causes a recomposition that resizes the bar. In both cards the isBuy
 * flag picks the status text and colour.
 */
package app.trading.tpsl

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.PnlStatus
import app.banner.PnlTag
import app.banner.StatusColor
import app.banner.TagStyle
import app.banner.TypedBanner
import app.banner.ZCard
import app.banner.spacerWidth
import app.theme2.HeaderGradientColors
import app.theme2.StyleLocal
import app.theme2.ThemeAccessors
import app.ui.amount.StatusRows
import app.ui.util.withLabelTextStyle
import app.ui.util.withTitleTextStyle

@Composable
fun OrderSummaryCard(
  isBuy: Boolean,
  orderDescription: String,
  marketSubTitle: String,
  quantity: String,
  coin: String,
  modifier: Modifier = Modifier
) {
  // Both vals are declared without a value and set in each branch, so the compiler checks that
  // they are definitely assigned. isBuy true gives order_not_filled with Profit, and false gives
  // order_cancelled with Loss.
  val tagStatus: PnlStatus
  val tagText: String

  if (isBuy) {
    tagText = stringResource(R.string.order_not_filled)
    tagStatus = PnlStatus.Profit
  } else {
    tagText = stringResource(R.string.order_cancelled)
    tagStatus = PnlStatus.Loss
  }
  ZCard(
    modifier = modifier,
  ) {
    val colors = ThemeAccessors.colors
    val typography = ThemeAccessors.typography
    Column(
      modifier = Modifier.background(colors.surface.secondary),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // The background comes before the padding in the modifier chain, so the gradient also fills
      // the 12dp padded area.
      Column(
        modifier = Modifier
          .background(Brush.horizontalGradient(HeaderGradientColors))
          .padding(horizontal = 12.dp, vertical = 12.dp)
      ) {
        Row {
          // weight(1f) gives the title all the row width the tag does not use, which pushes the
          // PnlTag to the trailing edge.
          Text(
            text = stringResource(R.string.market_price, "A"),
            modifier = Modifier.weight(1f),
            color = colors.text.primary,
            style = typography.bodyMedium.withTitleTextStyle(),
          )
          PnlTag(
            status = tagStatus,
            style = TagStyle.Gradient,
            valueText = tagText,
            showIcon = false,
          )
        }
        Text(
          text = orderDescription,
          color = colors.text.primary,
          style = typography.bodySmall.withLabelTextStyle(),
        )
      }
      Column(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
      ) {
        StatusRows.titleWithSubtitle(
          title = stringResource(R.string.trigger_price),
          subtitle = marketSubTitle,
          color = colors.text.secondary,
        )
        StatusRows.titleWithSubtitle(
          title = stringResource(R.string.amount),
          subtitle = quantity,
          suffix = coin,
          color = colors.text.secondary,
        )
      }
    }
  }
}

@Composable
fun StopOrderCard(
  isBuy: Boolean,
  orderId: String,
  description: String?,
  stopMarketTitle: String,
  stopMarketSubTitle: String,
  amount: String,
  currency: String,
  quantity: String,
  coin: String,
  modifier: Modifier = Modifier
) {
  val density = LocalDensity.current
  // Height of the content column, used to size the side indicator
  var dateFirstMeasurement by remember { mutableStateOf(0.dp) }
  // The colour animates between the theme's buy and sell colours whenever isBuy changes, rather
  // than jumping between them.
  val indicatorColor by animateColorAsState(
    targetValue = if (isBuy) StyleLocal.localStyle.current.colors.trade.buy else StyleLocal.localStyle.current.colors.trade.sell,
    label = "indicator_color",
  )
  ZCard(
    modifier = modifier,
  ) {
    val colors = ThemeAccessors.colors
    val typography = ThemeAccessors.typography
    Row(
      modifier = Modifier.background(colors.surface.secondary),
    ) {
      Spacer(
        modifier = Modifier
          .width(4.dp)
          .height(dateFirstMeasurement)
          .background(indicatorColor)
      )
      // Keying remember on density keeps the same lambda instance until density changes, and it
      // converts pixels with that density. For example, 300 px at density 2.0 gives 150.dp.
      val onPositioned = remember(density) {
        { coordinates: LayoutCoordinates ->
          dateFirstMeasurement = with(density) { coordinates.size.height.toDp() }
        }
      }
      // onGloballyPositioned comes before padding, so the reported height includes the 12dp top
      // and bottom padding and the bar matches the column's full height. weight(1f) lets the
      // column take the row width left after the 4dp bar.
      Column(
        modifier = Modifier
          .onGloballyPositioned(onPositioned)
          .padding(start = 12.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
          .weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Row {
          Text(
            text = orderId,
            modifier = Modifier.weight(1f),
            color = colors.text.secondary,
            style = typography.bodyLarge.withTitleTextStyle(),
          )
          // The same isBuy choice as in the summary card, but expressed as StatusColor Green or
          // Red for a TypedBanner.
          val bannerText: String
          val bannerStatus: StatusColor

          if (isBuy) {
            bannerText = stringResource(R.string.order_not_filled)
            bannerStatus = StatusColor.Green
          } else {
            bannerText = stringResource(R.string.order_cancelled)
            bannerStatus = StatusColor.Red
          }
          TypedBanner(
            text = bannerText,
            status = bannerStatus,
          )
        }

        // takeIf drops null, empty and whitespace-only descriptions, so no Text is emitted and the
        // divider follows the header directly.
        description.takeIf { !it.isNullOrBlank() }?.let {
          Text(
            text = it,
            color = colors.subtext.secondary,
            style = typography.bodyMedium.withLabelTextStyle(),
          )
        }

        spacerWidth(8F)
        // This draws a full-width divider 1dp tall in the tertiary border colour.
        Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).background(colors.border.tertiary))
        spacerWidth(8F)
        // The rows are spaced 2dp apart. The first row's title comes from the caller, while the
        // value and amount titles come from string resources.
        Column(
          verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
          StatusRows.titleWithSubtitle(
            title = stopMarketTitle,
            subtitle = stopMarketSubTitle,
            color = colors.text.secondary,
          )
          StatusRows.titleWithSubtitle(
            title = stringResource(R.string.order_value),
            subtitle = amount,
            suffix = currency,
            color = colors.text.secondary,
          )
          StatusRows.titleWithSubtitle(
            title = stringResource(R.string.amount),
            subtitle = quantity,
            suffix = coin,
            color = colors.text.secondary,
          )
        }
      }
    }
  }
}
