/*
 * Builds the order book screen in Compose: a header row of column labels, a two-tab selector, and
 * a horizontal pager whose first page holds the asks and bids list and whose second holds the
 * trades list. renderOrderBook ties these together. It reads the pager's current page to mark the
 * selected tab and passes tab taps back through onTabSelect without moving the pager itself. To
 * make taps switch pages, the caller must scroll the same PagerState it passes in.
 */
package app.orderbook

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.banner.CheckboxRow
import app.banner.ColorBox
import app.theme2.StyleLocal
import app.theme2.ThemeAccessors
import app.trades.OrderBookUIInfo
import app.trades.TradesUIInfo
import app.ui.util.withDefaultTextStyle
import app.ui.util.withLabelTextStyle
import ui.shimmer.ShimmerState

@Composable
public fun renderHeader(
  headerPriceLabel: String,
  headerQuantityLabel: String,
  headerTimeLabel: String,
  modifier: Modifier = Modifier
) {
  Column(modifier = modifier) {
    // Each label has weight 1f, so the three share the row width equally. Start, center and end
    // alignment line each label up over its column.
    Row(
      modifier = Modifier
        .background(ThemeAccessors.colors.background.secondary)
        .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
      Text(
        text = headerPriceLabel,
        modifier = Modifier.weight(1f),
        color = ThemeAccessors.colors.text.secondary,
        style = withLabelTextStyle(ThemeAccessors.typography.caption)
      )

      Text(
        text = headerQuantityLabel,
        modifier = Modifier.weight(1f),
        color = ThemeAccessors.colors.text.secondary,
        style = withLabelTextStyle(ThemeAccessors.typography.caption),
        textAlign = TextAlign.Center
      )

      Text(
        text = headerTimeLabel,
        modifier = Modifier.weight(1f),
        color = ThemeAccessors.colors.text.secondary,
        style = withLabelTextStyle(ThemeAccessors.typography.caption),
        textAlign = TextAlign.End
      )
    }

    // A full-width 1dp divider under the header row.
    ColorBox(modifier = Modifier.fillMaxWidth().height(1.dp))
  }
}

@Composable
public fun renderTabbedBooks(
  currency: String,
  coin: String,
  orderBookContent: @Composable ColumnScope.() -> Unit,
  tradesContent: @Composable ColumnScope.() -> Unit,
  modifier: Modifier = Modifier,
  pagerState: PagerState = rememberPagerState(pageCount = { 2 }),
  verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
  showOrderBook: Boolean = true,
  showTrades: Boolean = true
) {
  // The default state has two pages, matching the two branches below. A caller-supplied state with
  // more pages would lay out empty pages for every index past 1.
  HorizontalPager(
    state = pagerState,
    modifier = modifier,
    verticalAlignment = verticalAlignment,
    userScrollEnabled = true,
    pageContent = { page ->
      // The shown tab follows the page being laid out, not the pager's current page
      when (page) {
        0 -> { // Order Book
          AnimatedCoinInfo(
            currency = currency,
            coin = coin,
            content = orderBookContent,
            isVisible = showOrderBook
          )
        }
        1 -> { // Trades
          AnimatedCoinInfo(
            currency = currency,
            coin = coin,
            content = tradesContent,
            visible = showTrades
          )
        }
      }
    }
  )
}

@Composable
public fun renderOrderBook(
  pagerState: PagerState,
  currency: String,
  coin: String,
  precision: Int,
  depth: Int,
  asksItemsList: List<OrderBookUIInfo>,
  bidsItemsList: List<OrderBookUIInfo>,
  tradesItemList: List<TradesUIInfo>,
  onViewAllClick: () -> kotlin.Unit,
  onTabSelect: (Int) -> kotlin.Unit,
  shimmerState: ShimmerState,
  modifier: Modifier = Modifier
) {
  Column(modifier = modifier) {
    Box(modifier = Modifier.fillMaxWidth()) {
      // The selected tab comes from pagerState.currentPage, so it follows swipes. A tap only
      // reports 0 or 1 through onTabSelect and leaves scrolling to the caller.
      renderTabRow(pagerState.currentPage, onTabSelect = onTabSelect)
      val viewAllText = stringResource(id = R.string.view_all).uppercase()
      // Aligned to the end of the same Box as the tab row, so this label overlays the right side
      // of the tab area instead of taking its own line.
      Text(
        text = viewAllText,
        modifier = Modifier
          .align(Alignment.CenterEnd)
          .padding(end = 16.dp)
          .clickable { onViewAllClick() },
        style = withDefaultTextStyle(StyleLocal.localStyle.current.typography.body).copy(color = StyleLocal.localStyle.current.colors.accent.primary)
      )
    }
    // Both list lambdas share one shimmerState, so loading placeholders run on both pages
    // together. Passing the caller's pagerState keeps swipes and the tab row in step.
    renderTabbedBooks(
      currency = currency,
      coin = coin,
      orderBookContent = {
        OrderBookList(asksItemsList, bidsItemsList, shimmerState)
      },
      tradesContent = {
        TradesList(precision, depth, tradesItemList, shimmerState)
      },
      pagerState = pagerState
    )
  }
}

@Composable
public fun renderTabRow(
  selectedTab: Int,
  onTabSelect: (Int) -> kotlin.Unit,
  modifier: Modifier = Modifier
) {
  Box(modifier = modifier) {
    // Drawn first and aligned to the bottom, this border sits underneath the tab row that the Box
    // lays out on top of it.
    ColorBox(
      modifier = Modifier.height(1.dp).align(Alignment.BottomStart).fillMaxWidth(),
      color = StyleLocal.localStyle.current.colors.border.secondary
    )
    Row(
      modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
      horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
      val orderBookText = stringResource(id = R.string.order_book)
      CheckboxRow(
        text = orderBookText,
        checked = selectedTab == 0,
        onCheckedChange = { onTabSelect(0) })
      val tradesText = stringResource(id = R.string.trades)
      CheckboxRow(
        text = tradesText,
        checked = selectedTab == 1,
        onCheckedChange = { onTabSelect(1) })
    }
  }
}
