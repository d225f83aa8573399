/*
 * Draws one tab as a CheckboxRow, titled from the OrderTab's string resource and checked when its
 * list position equals selectedIndex.
 */
package app.orders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.banner.CheckboxRow

@Composable
internal fun TabItemContent(
    tabItems: List<OrderTab>,
    selectedIndex: Int,
    onTabChange: (Int) -> Unit,
    firstCount: Int?,
    secondCount: Int?,
    index: Int
) {
    val item = tabItems[index]
    var title = stringResource(item.title)

    // Only positions 0 and 1 get a count suffix, and only when the count is non-null; for example,
    // a title T with firstCount 3 becomes "T (3)".
    when (index) {
        0 -> {
            firstCount?.let {
                title += " ($it)"
            }
        }

        1 -> {
            secondCount?.let {
                title += " ($it)"
            }
        }
    }
    val onSelect = remember(onTabChange, index) { TabSelectHandler(onTabChange, index) }
    CheckboxRow(
        title,
        selectedIndex == index,
        onSelect
    )

}
