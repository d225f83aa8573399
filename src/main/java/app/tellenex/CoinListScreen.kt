/*
 * Shows a titled strip of trending pairs. A single coin appears as one clickable card. Any other
 * count is split into pairs and shown in a horizontal pager, one pair per page. Every tap passes
 * that coin's TrendingPairData back through onClick. Prices use the caller's currency and
 * decimals.
 */
package app.tellenex

import ralrevik.application.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.util.formatAmount
import app.text.toTextStyle
import app.ui.amount.CoinInfoCard
import app.ui.amount.InfoComponents
import jalterel.data.TrendingPairData
import app.theme2.StyleLocal

object CoinListScreen {
    @Composable
    fun Content(
        coins: List<TrendingPairData>,
        onClick: (TrendingPairData) -> kotlin.Unit,
        currency: String,
        decimals: Int,
        modifier: Modifier = Modifier,
    ) {
        // Two coins per pager page; the last page may hold a single coin.
        val pages = remember(coins) { coins.chunked(2) }

        // The page-count lambda reads pages.size, so the pager follows the chunked list. For
        // example, 5 coins chunk into sizes [2, 2, 1], which gives 3 pages, starting at page 0.
        val pagerState = androidx.compose.foundation.pager.rememberPagerState(initialPage = 0) { pages.size }

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.coin_list_header_title),
                    color = StyleLocal.localStyle.current.colors.text.primary,
                    style = toTextStyle(StyleLocal.localStyle.current.typography.body),
                )
            }

            // Exactly one coin skips the pager entirely. An empty list falls to the else branch,
            // where the pager has zero pages, so only the header row is visible.
            if (coins.size == 1) {
                val item = coins.first()
                // The price is formatted here because CoinInfoCard takes a preformatted string,
                // whereas TitledInfoRow below receives the raw price and decimals.
                val formattedPrice = formatAmount(
                    value = item.currentPrice,
                    decimals = decimals,
                )

                // Modifier order matters here. Padding comes before clickable, so the 16dp margin
                // is outside the tappable area, and the background is drawn only inside it.
                CoinInfoCard(
                    icon = item.icon,
                    primaryLabel = item.baseCurrencyName,
                    secondaryLabel = item.currencyFullName,
                    formattedPrice = formattedPrice,
                    currency = currency,
                    percentDiff = item.percentDiff,
                    isButton = false,
                    isRow = false,
                    isTallRow = false,
                    isCard = true,
                    backgroundColor = StyleLocal.localStyle.current.colors.card.primary,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .clickable { onClick(item) }
                        .background(StyleLocal.localStyle.current.colors.card.primary),
                )
            } else {
                // The horizontal content padding keeps the first and last pages inset by 16dp, and
                // pageSpacing puts 16dp between neighbouring pages.
                HorizontalPager(
                    state = pagerState,
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    pageSpacing = 16.dp,
                ) { pageIndex ->
                    val itemsInPage = pages[pageIndex]
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Each row takes weight 1f, so a pair splits the page width equally after
                        // the 12dp gap.
                        itemsInPage.forEach { item ->
                            InfoComponents.TitledInfoRow(
                                label = item.baseCurrencyName,
                                secondaryLabel = item.currencyFullName,
                                icon = item.icon,
                                price = item.currentPrice,
                                percentDiff = item.percentDiff,
                                currency = currency,
                                decimals = decimals,
                                onClick = { onClick(item) },
                                modifier = Modifier.weight(1f),
                            )
                        }
                        // Keeps a lone coin at half width.
                        if (itemsInPage.size == 1) {
                            // The spacer takes the second weighted slot, so the lone row gets the
                            // same width as one half of a pair.
                            Spacer(Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }

    /**
     * These are three equal entries. They chunk into one pair and one lone coin, so both the
     * paired row and the spacer-padded single row are exercised across two pages.
     */
    val sampleCoins: List<TrendingPairData> = listOf(
        TrendingPairData("SOL", "Solana", 12L, "", 9874.89, 2.0, "SOL-USD"),
        TrendingPairData("SOL", "Solana", 12L, "", 9874.89, 2.0, "SOL-USD"),
        TrendingPairData("SOL", "Solana", 12L, "", 9874.89, 2.0, "SOL-USD"),
    )
}
