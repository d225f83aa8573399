/*
 * Draws the order screen's tab strip: a horizontally scrolling row of OrderTab titles, then a
 * history icon, with a 1dp border line underneath. TabItemContent draws each tab, adds firstCount
 * or secondCount to the first two titles and reports taps through onTabChange. Scroll position is
 * kept in the rowState that the caller passes in.
 */
package app.orders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ColorBox
import app.icon.Icon
import app.icon.TintedIcon
import app.icon.R
import app.theme2.StyleLocal

@Composable
fun OrderTabBar(
    firstCount: Int?,
    secondCount: Int?,
    selectedIndex: Int,
    onTabChange: (Int) -> Unit,
    onHistoryIconClick: () -> Unit,
    showHistoryIcon: Boolean,
    rowState: LazyListState,
    modifier: Modifier = Modifier
) {
    // entries follows declaration order, so position 0 is Positions and position 4 is
    // TransactionHistory, and TabItemContent relies on that order for the count suffixes.
    val tabItems = OrderTab.entries

    Column(
        modifier = modifier.padding(top = 12.dp)
    ) {
        // SpaceBetween pushes the history icon to the far end of the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            LazyRow(
                state = rowState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When showHistoryIcon is false, no tab items are emitted and the scrolling row
                // stays empty.
                if (showHistoryIcon) {
                    itemsIndexed(tabItems) { index, _ ->
                        TabItemContent(tabItems, selectedIndex, onTabChange, firstCount, secondCount, index)
                    }
                }
            }

            // Tapping this 20dp icon calls onHistoryIconClick.
            TintedIcon(
                Icon.Drawable(R.drawable.ic_history),
                Modifier.padding(end = 16.dp).clickable { onHistoryIconClick() },
                20.dp
            )
        }

        ColorBox(Modifier.height(1.dp).fillMaxWidth(), StyleLocal.current.colors.border.primary)
    }
}
