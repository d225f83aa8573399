/*
 * Shows the active crypto-history filters as a row of removable chips, and shows it only while the
 * selection differs from its defaults. FilterSummaryPanel decides whether the row is visible and
 * stacks it above a divider. DateRangeChip builds one chip for each active value. Each chip click
 * builds a new CryptoHistoryFilters without that value and hands it to the caller's callback.
 * State is never changed in place: every change goes up through onFilterChange and comes back as a
 * new selectedItem.
 */
package filters2

import app.banner.HorizontalSide
import app.banner.LabeledIconButton
import app.banner.ButtonSize
import app.banner.TextIconButton
import app.banner.ZDivider
import app.daterange.DateRangeItem
import app.icon.ColorPalette
import app.icon.toIcon
import app.theme2.StyleLocal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

@Composable
fun FilterSummaryPanel(
    isVisible: Boolean,
    selectedItem: CryptoHistoryFilters,
    onFilterChange: (CryptoHistoryFilters) -> Unit,
    modifier: Modifier = Modifier
) {
    // The selection counts as default only when the date range reports default and all three lists
    // are empty, so any single non-default value makes the panel eligible to show.
    val isDefault = selectedItem.dateRange.default &&
            selectedItem.transactionTypes.isEmpty() &&
            selectedItem.statuses.isEmpty() &&
            selectedItem.coins.isEmpty()

    // The panel needs both isVisible and a non-default selection, and it expands and fades in or
    // out as one animation.
    AnimatedVisibility(
        visible = isVisible && !isDefault,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut(),
    ) {
        Column(modifier = modifier) {
            DateRangeChip(
                state = selectedItem,
                onChange = onFilterChange,
                modifier = Modifier.padding(vertical = 12.dp)
            )
            ZDivider(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp),
            )
        }
    }
}

/**
 * The format default is evaluated on every call, so each recomposition builds a new
 * SimpleDateFormat in the device locale unless the caller passes one in.
 */
@Composable
fun DateRangeChip(
    state: CryptoHistoryFilters,
    onChange: (CryptoHistoryFilters) -> Unit,
    modifier: Modifier = Modifier,
    format: SimpleDateFormat = SimpleDateFormat("dd MMM yy", Locale.getDefault())
) {
    // Number of active filters (date range included) minus five
    val hiddenCount = state.transactionTypes.size + (if (state.dateRange.default) 0 else 1) +
            state.statuses.size + state.coins.size - 5

    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
    ) {
        // The date chip exists only for a non-default range, and it formats from and to as
        // millisecond timestamps through format.
        if (!state.dateRange.default) {
            // Removing the date chip does not empty the range; it sets the range to
            // CryptoHistoryFilters.lastYear().
            item {
                val range = state.dateRange
                TextIconButton(
                    "${format.format(Date(range.from))} - ${format.format(Date(range.to))}",
                    ColorPalette.Remove.toIcon(),
                    onClick = { onChange(state.copy(dateRange = CryptoHistoryFilters.lastYear())) }
                )
            }
        }
        // Each chip removes only its own value, and remove drops just the first equal element, so
        // duplicated values take one click per copy; statuses and coins below follow the same
        // pattern.
        items(state.transactionTypes) { item ->
            TextIconButton(
                item.title,
                ColorPalette.Remove.toIcon(),
                onClick = {
                    val remaining = state.transactionTypes.toMutableList()
                    remaining.remove(item)
                    onChange(state.copy(transactionTypes = remaining))
                }
            )
        }
        items(state.statuses) { item ->
            TextIconButton(
                item.title,
                ColorPalette.Remove.toIcon(),
                onClick = {
                    val remaining = state.statuses.toMutableList()
                    remaining.remove(item)
                    onChange(state.copy(statuses = remaining))
                }
            )
        }
        items(state.coins) { item ->
            TextIconButton(
                item.title,
                ColorPalette.Remove.toIcon(),
                onClick = {
                    val remaining = state.coins.toMutableList()
                    remaining.remove(item)
                    onChange(state.copy(coins = remaining))
                }
            )
        }
        // For example, a custom range with 2 types, 1 status and 3 coins gives 1+2+1+3-5 = 2, so
        // this chip shows 2; with five or fewer active values it is not added.
        if (hiddenCount > 0) {
            // The count chip has no onClick and puts its icon on the left side.
            item {
                TextIconButton(
                    stringResource(2131953848, hiddenCount),
                    ColorPalette.Overflow.toIcon(),
                    side = HorizontalSide.Left
                )
            }
        }
        // This button is always the last item in the row and replaces the whole selection with a
        // CryptoHistoryFilters built from its default arguments.
        item {
            LabeledIconButton(
                stringResource(2131951915),
                onClick = { onChange(CryptoHistoryFilters()) },
                size = ButtonSize.Small
            )
        }
    }
}
