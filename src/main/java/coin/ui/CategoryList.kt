/*
 * Draws a category picker: a horizontally scrolling row with a leading action icon followed by one
 * chip per category, and a thin separator below it. Choices go to the caller as a single position
 * number, where 0 is the leading icon and each list entry is its index plus one.
 */
package coin.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.ralrevik.core.db.objects.ZCoinCategory
import components.CategoryChip
import app.banner.LineSeparator
import app.icon.Icon
import icons.R
import app.icon.TintedIconImage
import app.icon.TintedIcon
import app.theme2.StyleLocal

/**
 * Four entries, each read from ZCoinCategory.allCategory. Inside CategorySelector, the parameter
 * of the same name shadows this list.
 */
val categories = listOf(
    ZCoinCategory.allCategory,
    ZCoinCategory.allCategory,
    ZCoinCategory.allCategory,
    ZCoinCategory.allCategory
)

@Composable
fun CategorySelector(
    categories: List<ZCoinCategory>,
    category: ZCoinCategory?,
    onCategoryChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    pagerState: LazyListState = rememberLazyListState()
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {

        // By default the scroll state is remembered here, so the scroll offset survives
        // recomposition. A caller can pass its own state to read or drive scrolling.
        LazyRow(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            item {
                // Only a category whose ID is -1 marks the leading icon as selected. A null
                // category leaves it unselected.
                val isSelected = category != null && category.categoryID == -1L
                CategoryActionItem(isSelected, onClick = {
                    onCategoryChange.invoke(0)
                })
            }

            // The leading item takes position 0, so list entries are reported one position later
            itemsIndexed(categories) { index, item ->
                val isSelected =
                    item.categoryName == category?.categoryName
                // Chips are matched by name, not by ID, so entries with equal names are
                // highlighted together.
                CategoryChip(
                    item.categoryName,
                    isSelected,
                    { onCategoryChange.invoke(index + 1) }
                )
            }
        }

        // A 1 dp rule spans the full width under the row, in the theme's primary stroke colour.
        LineSeparator(
            Modifier.height(1.dp).fillMaxWidth(),
            StyleLocal.localStyle.current.colors.stroke.primary
        )
    }


}

@Composable
fun CategoryActionItem(
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the unselected icon has a click handler, so tapping the icon while it is selected
        // reports nothing.
        if (isSelected) {
            TintedIconImage(
                Icon.Drawable(R.drawable.ic_category_selected),
                ColorFilter.tint(Color(StyleLocal.localStyle.current.colors.icon.selected)),
                Modifier.size(20.dp)
            )
        } else {
            TintedIcon(
                Icon.Drawable(R.drawable.ic_category_unselected),
                Modifier.clickable { onClick() },
                20.dp
            )
        }
    }
}
