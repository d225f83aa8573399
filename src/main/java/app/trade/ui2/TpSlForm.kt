/*
 * Builds a two-tab take-profit and stop-loss entry form in Compose. TpSlSheet stacks a tab row
 * above a pager. Taps on the tab row are reported only through onTabSelect. The pager's page comes
 * only from pagerState, because swiping is turned off. Nothing here ties selectedTab to the
 * current page, so the caller has to move pagerState when the tab changes. Both pages share the
 * same price, quantity and max callbacks, while each page reads its own PositionUiState.
 */
package app.trade.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.CheckboxRow
import app.banner.ColorBox
import app.theme2.StyleLocal
import com.ralrevik.feature.future.transactions.position.bottomsheet.addtpsl.PositionUiState

/**
 * pagerState has no default here, so the caller owns it and must keep its current page in step
 * with selectedTab.
 */
@Composable
fun TpSlSheet(
    selectedTab: Int,
    onTabSelect: (Int) -> Unit,
    coin: String,
    availableQuantity: Pair<Double, Double>,
    currency: String,
    markPrice: Double,
    lastPrice: Double,
    onAddMaxClick: () -> Unit,
    onPriceChange: (String) -> Unit,
    onQuantityChange: (String) -> Unit,
    stopLossUiState: PositionUiState,
    takeProfitUiState: PositionUiState,
    modifier: Modifier = Modifier,
    pagerState: PagerState,
) {
    Column(modifier = modifier) {
        TpSlTabs(
            selectedTab = selectedTab,
            onTabSelect = onTabSelect
        )
        TpSlPager(
            coin = coin,
            availableQuantity = availableQuantity,
            currency = currency,
            onAddMaxClick = onAddMaxClick,
            onPriceChange = onPriceChange,
            onQuantityChange = onQuantityChange,
            stopLossUiState = stopLossUiState,
            markPrice = markPrice,
            lastPrice = lastPrice,
            takeProfitUiState = takeProfitUiState,
            pagerState = pagerState
        )
    }
}

/**
 * The default pager state declares two pages, matching the two branches below. Because the when
 * has no else branch, any page beyond index 1 would render empty.
 */
@Composable
fun TpSlPager(
    coin: String,
    availableQuantity: Pair<Double, Double>,
    currency: String,
    onAddMaxClick: () -> Unit,
    onPriceChange: (String) -> Unit,
    onQuantityChange: (String) -> Unit,
    stopLossUiState: PositionUiState,
    markPrice: Double,
    lastPrice: Double,
    takeProfitUiState: PositionUiState,
    modifier: Modifier = Modifier,
    pagerState: PagerState = rememberPagerState(pageCount = {2}),
) {
    // With user scrolling disabled, pages change only when pagerState is scrolled from code. Top
    // alignment keeps pages of different heights pinned to the top.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        userScrollEnabled = false
    ) { page ->
        // Page 0 is take profit, page 1 is stop loss
        when (page) {
            0 -> {
                TpslFields(
                    isTakeProfit = true,
                    coin = coin,
                    currency = currency,
                    availableQuantity = availableQuantity.first,
                    quantity = takeProfitUiState.quantity,
                    lastPrice = lastPrice,
                    markPrice = markPrice,
                    tpSlTriggerPrice = takeProfitUiState.price,
                    onPriceChange = onPriceChange,
                    onQuantityChange = onQuantityChange,
                    priceError = takeProfitUiState.priceError,
                    quantityError = takeProfitUiState.quantityError,
                    onAddMaxClick = onAddMaxClick,
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
                )
            }

            1 -> {
                TpslFields(
                    isTakeProfit = false,
                    coin = coin,
                    currency = currency,
                    availableQuantity = availableQuantity.second,
                    quantity = stopLossUiState.quantity,
                    lastPrice = lastPrice,
                    markPrice = markPrice,
                    tpSlTriggerPrice = stopLossUiState.price,
                    onPriceChange = onPriceChange,
                    onQuantityChange = onQuantityChange,
                    priceError = stopLossUiState.priceError,
                    quantityError = stopLossUiState.quantityError,
                    onAddMaxClick = onAddMaxClick,
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
                )
            }
        }
    }
}

/**
 * Uses checkbox rows as tabs. A row is checked only when selectedTab equals its index, so a value
 * such as 2 leaves both rows unchecked.
 */
@Composable
fun TpSlTabs(
    selectedTab: Int,
    onTabSelect: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The Box takes its height from the Row, so the divider sits along the Row's bottom edge. The
    // divider is declared first, so the Row is drawn over it.
    Box(
        modifier = modifier
    ) {
        // 1dp line along the bottom of the tab row
        ColorBox(
            modifier = Modifier
                .height(1.dp)
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            color = StyleLocal.localStyle.current.colors.divider.primary
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.Top
        ) {
            CheckboxRow(
                text = stringResource(R.string.txt_take_profit),
                checked = selectedTab == 0,
                onCheckedChange = { onTabSelect(0) }
            )
            CheckboxRow(
                text = stringResource(R.string.txt_stop_loss),
                checked = selectedTab == 1,
                onCheckedChange = { onTabSelect(1) }
            )
        }
    }
}
