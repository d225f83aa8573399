package filters2

import app.banner.HorizontalSide
import app.banner.LabeledIconButton
import app.banner.TabSize
import app.banner.TextIconButton
import app.banner.ThickDivider
import app.daterange.DateRangeItem
import app.icon.IconSet
import app.icon.vectorIcon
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

/**
 * Shows the active filters as dismissible chips above a divider; every chip reports a new
 * FilterState through onFilterChange and never changes selectedItem itself.
 */
@Composable
fun FilterSummaryPanel(
    isVisible: Boolean,
    selectedItem: FilterState,
    onFilterChange: (FilterState) -> Unit,
    modifier: Modifier = Modifier
) {
    // With no date range and all three lists empty there is nothing to dismiss, so the panel stays
    // hidden even when isVisible is true.
    val isDefault = selectedItem.dateRange.isDefault &&
            selectedItem.items1.isEmpty() &&
            selectedItem.items2.isEmpty() &&
            selectedItem.items3.isEmpty()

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
            ThickDivider(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                StyleLocal.current.colors.divider.color
            )
        }
    }
}

/**
 * range.start and range.end are taken as epoch milliseconds, as Date(Long) expects, and printed in
 * the device locale.
 */
@Composable
fun DateRangeChip(
    state: FilterState,
    onChange: (FilterState) -> Unit,
    modifier: Modifier = Modifier,
    format: SimpleDateFormat = SimpleDateFormat("dd MMM yy", Locale.getDefault())
) {
    // Number of active filters (date range included) minus five
    val hiddenCount = state.items1.size + (if (state.dateRange.isDefault) 0 else 1) +
            state.items2.size + state.items3.size - 5

    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
    ) {
        // A default range gets no chip; dismissing the chip restores the default DateRangeItem().
        if (!state.dateRange.isDefault) {
            item {
                val range = state.dateRange
                TextIconButton(
                    "${format.format(Date(range.start))} - ${format.format(Date(range.end))}",
                    vectorIcon(IconSet.Dismiss),
                    onClick = { onChange(state.copy(dateRange = DateRangeItem())) }
                )
            }
        }
        // Removal works on a copy, so state.items1 is untouched; remove() drops only the first
        // equal element, so duplicates go one per tap.
        items(state.items1) { item ->
            TextIconButton(
                item.title,
                vectorIcon(IconSet.Dismiss),
                onClick = {
                    val remaining = state.items1.toMutableList()
                    remaining.remove(item)
                    onChange(state.copy(items1 = remaining))
                }
            )
        }
        items(state.items2) { item ->
            TextIconButton(
                item.title,
                vectorIcon(IconSet.Dismiss),
                onClick = {
                    val remaining = state.items2.toMutableList()
                    remaining.remove(item)
                    onChange(state.copy(items2 = remaining))
                }
            )
        }
        items(state.items3) { item ->
            TextIconButton(
                item.title,
                vectorIcon(IconSet.Dismiss),
                onClick = {
                    val remaining = state.items3.toMutableList()
                    remaining.remove(item)
                    onChange(state.copy(items3 = remaining))
                }
            )
        }
        // Shown only past five active filters, e.g. a date range plus six items gives 7 - 5 = 2.
        if (hiddenCount > 0) {
            item {
                TextIconButton(
                    stringResource(2131953848, hiddenCount),
                    vectorIcon(IconSet.Overflow),
                    iconSide = HorizontalSide.Left
                )
            }
        }
        // Always shown; it replaces the whole state with a fresh FilterState(), clearing every
        // list and the date range together.
        item {
            LabeledIconButton(
                stringResource(2131951915),
                onClick = { onChange(FilterState()) },
                size = TabSize.Small
            )
        }
    }
}
