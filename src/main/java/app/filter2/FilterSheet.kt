/*
 * Wraps FiltersBottomSheet and forwards the caller's title, callbacks, modifier, applied filter
 * map and builder lambda unchanged, adding only a fixed subtitle.
 */
package app.filter2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import filter.FilterBuilder
import filter.FilterStateMap
import filter.FiltersBottomSheet

@Composable
fun FilterSheet(
    visible: Boolean,
    sheetTitle: String,
    onApply: (FilterStateMap) -> Unit,
    onDismiss: () -> Unit,
    onReset: () -> Unit,
    modifier: Modifier = Modifier,
    filterStates: FilterStateMap? = null,
    filterState: FilterBuilder.() -> Unit
) {
    // The subtitle is resolved with stringResource during composition, so it follows the current
    // configuration; filterStates defaults to null and is passed on as appliedFilters.
    FiltersBottomSheet(
        showSearch = visible,
        sheetTitle = sheetTitle,
        onApply = onApply,
        onDismiss = onDismiss,
        onReset = onReset,
        modifier = modifier,
        appliedFilters = filterStates,
        sheetSubtitle = stringResource(2131952432),
        filterState = filterState
    )
}
