/*
 * Lets the user pick one preset date range or a custom start and end date, and reports the choice
 * through onSelect. The local state is seeded from item and rebuilt whenever item changes. The
 * checkbox rows write the chosen type, the custom input writes the two bounds, and canApply is
 * derived from both. Apply builds a new DateRangeItem that is never marked default, while reset
 * passes null to the caller.
 */
package app.daterange

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.showNavigationBar
import app.daterange.DateRangeType.Custom
import app.daterange.DateRangeType.OneMonth
import app.daterange.DateRangeType.OneYear
import app.daterange.DateRangeType.SevenDays
import app.daterange.DateRangeType.ThreeMonths
import app.ui2.CheckboxRow
import filter.ResetApplyBar
import picker.DateRangeInput

@Composable
fun DateRangeSheet(
    onBackPress: () -> Unit,
    item: DateRangeItem?,
    onSelect: (DateRangeItem?) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Keyed on item, so a new item from the caller discards any unapplied edits and reseeds the
    // selection; a null item leaves no row checked.
    val dateRangeType = remember(item) { mutableStateOf(item?.type) }
    // Only a Custom item seeds the start bound; for a preset item its from value is ignored, so
    // the custom input starts empty.
    val customRangeFrom = remember(item) {
        mutableStateOf(item
            ?.takeIf { it.type == Custom }
            ?.from
        )
    }
    val customRangeTo = remember(item) {
        mutableStateOf(item
            ?.takeIf { it.type == Custom }
            ?.to
        )
    }
    // Also keyed on item, because the state holders above are recreated when item changes and the
    // derived value must read the new ones.
    val canApply by remember(item) {
        derivedStateOf {
            // Custom needs both bounds: a start with no end keeps Apply and Reset disabled. Any
            // preset type is enough on its own.
            if (dateRangeType.value == Custom) {
                customRangeFrom.value != null && customRangeTo.value != null
            } else {
                dateRangeType.value != null
            }
        }
    }
    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        showNavigationBar(
            title = stringResource(R.string.date_range),
            onBackClick = onBackPress,
            backEnabled = enabled
        )
        Column (
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // Each row sets the type rather than toggling it, so tapping a checked row keeps it
            // checked, and no row can return the selection to null.
            CheckboxRow(
                title = stringResource(R.string.seven_days),
                checked = dateRangeType.value == SevenDays,
                onClick = { dateRangeType.value = SevenDays }
            )
            CheckboxRow(
                title = stringResource(R.string.one_month),
                checked = dateRangeType.value == OneMonth,
                onClick = { dateRangeType.value = OneMonth  }
            )
            CheckboxRow(
                title = stringResource(R.string.three_months),
                checked = dateRangeType.value == ThreeMonths,
                onClick = { dateRangeType.value = ThreeMonths }
            )
            CheckboxRow(
                title = stringResource(R.string.one_year),
                checked = dateRangeType.value == OneYear,
                onClick = { dateRangeType.value = OneYear }
            )
            CheckboxRow(
                title = stringResource(R.string.custom),
                checked = dateRangeType.value == Custom,
                onClick = { dateRangeType.value = Custom }
            )
            // Hiding the input does not clear customRangeFrom or customRangeTo, so dates entered
            // before switching to a preset stay in state.
            AnimatedVisibility(
                visible = dateRangeType.value == Custom,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                DateRangeInput(
                    startDate = customRangeFrom.value,
                    endDate = customRangeTo.value,
                    onStartDateSelect = {
                        customRangeFrom.value = it
                    },
                    onEndDateSelect = {
                        customRangeTo.value = it
                    }
                )
            }
        }
        ResetApplyBar(
            modifier = Modifier.padding(horizontal = 16.dp),
            onReset = {
                onSelect(null)
            },
            onApply = {
                if (dateRangeType.value != null) {
                    // Bounds that are null in state become 0L, which is what a preset type gets
                    // when no custom dates are held.
                    onSelect(
                        DateRangeItem(
                            type = dateRangeType.value!!,
                            from = customRangeFrom.value ?: 0L,
                            to = customRangeTo.value ?: 0L,
                            default = false
                        )
                    )
                }
            },
            applyEnabled = canApply,
            resetEnabled = canApply
        )
    }
}
