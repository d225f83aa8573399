/*
 * Shows a bottom sheet listing the five sort orders by localized label and highlights the one
 * whose id equals selectedSort. A tap reports the matching SortData through onApply. Visibility
 * follows sheetState.isVisible, and dismissal goes to onDismiss.
 */
package coin.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.selection.ItemType
import app.selection.QuantityBottomSheet
import app.selection.QuantityTypeItem

@Composable
fun SortSheet(
    sheetState: SheetState,
    selectedSort: String,
    onDismiss: () -> Unit,
    onApply: (SortData) -> Unit,
    modifier: Modifier = Modifier, ) {
    // This order fixes the index mapping: both selectedIndex and the index given to onSelect are
    // positions in this list.
    val sortOptions = listOf(
        SortData(
            stringResource(R.string.newd),
            SortOption.NEW.id
        ),
        SortData(
            stringResource(R.string.price_low_to_high),
            SortOption.PRICE_LOW_TO_HIGH.id
        ),
        SortData(
            stringResource(R.string.price_high_to_low),
            SortOption.PRICE_HIGH_TO_LOW.id
        ),
        SortData(
            stringResource(R.string.change_low_to_high),
            SortOption.CHANGE_LOW_TO_HIGH.id
        ),
        SortData(
            stringResource(R.string.change_high_to_low),
            SortOption.CHANGE_HIGH_TO_LOW.id
        )
    )

    QuantityBottomSheet(
        visible = sheetState.isVisible,
        title = stringResource(R.string.sort_by),
        selectedIndex = sortOptions.indexOfFirst { it.uniqueId == selectedSort },
        list = sortOptions.map { QuantityTypeItem(icon = null, title = it.title, iconURL = null, type = ItemType.QuoteAsset) },
        onSelect = remember(sortOptions, onApply) {
            { index: Int -> onApply(sortOptions[index]) }
        },

        onDismiss = onDismiss,
        bottomSheetModifier = modifier
    )
}
