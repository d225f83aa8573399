/*
 * Fills a lazy list with loading placeholders driven by one ShimmerState. It adds a pack shimmer
 * item, then an amount shimmer item with a 12 dp spacer, and then count coin shimmer rows.
 */
package app.crypto.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.shimmer.ShimmerState

/**
 * count sets how many coin rows follow the two fixed items; zero leaves only those two.
 */
class PackListBuilder2(private val count: Int, private val coin: Modifier, private val pack: ShimmerState) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {

            // 1. Add the single Header item
            item {
                MyPackShimmerItem(
                    state = pack.state,
                    showViewMoreCoins = true
                )
            }
// The spacer is inside this item, so it gives 12 dp below the amount placeholder without adding a
// list entry.
item {
    AmountShimmerItem(
        state = pack.state,
        showPnl = true,
        selectedFilter = null,
        showPnlInvestmentAmount = true,
        showPnLPercent = true,
        modifier = coin,
        showPnlInvestment = true
    )

    Spacer(Modifier.height(12.dp))


}
            // 2. Add the dynamic list of coin shimmer items
            items(
                count = count,
            ) { _ ->
                ShimmerCoinListItem(shimmerState = pack)
            }
        }
    }
}
