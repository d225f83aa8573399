/*
 * Builds date-entry fields whose taps open a bottom-sheet picker, plus an inline month calendar
 * driven by a shared DatePickerState. DateRangeInput derives the allowed range for each of two
 * DateInput fields from the other field's value. DateInput keeps the sheet state and formats the
 * epoch-millisecond value for display through DatePickerField. DatePicker stacks month and year
 * dropdowns over the weekday row and grid, sizing them to the calendar's measured height.
 */
package picker

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import app.calendar.DropdownContainer
import app.calendar.MonthGrid
import app.calendar.MonthHeader
import app.calendar.WeekdayRow
import calendar.DateRange
import datepicker.DatePickerSheet
import datepicker.DatePickerState
import app.icons.AppIcons
import app.theme.NoRippleTheme
import app.ui.util.medium
import app.theme2.StyleLocal
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Earliest selectable day when the other field is empty. Calendar.set(year, month, day) changes
 * only the date fields, so the time of day stays from when this top-level property is first
 * initialized.
 */
val defaultDate = Calendar.getInstance().apply {
    set(2014, 0, 1)
}

/**
 * Couples two fields so that a start date limits the end date and the other way round. Both values
 * are epoch milliseconds, with null meaning unset.
 */
@Composable
fun DateRangeInput(
    startDate: Long?,
    endDate: Long?,
    onStartDateSelect: (Long?) -> Unit,
    onEndDateSelect: (Long?) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The start field may go back at most one year before the chosen end date, and no later
        // than that end date or the current time.
        DateInput(
            hint = stringResource(2131953601),
            placeHolder = stringResource(2131952228),
            date = startDate,
            minDate = endDate?.let {
                // Example: with an end date on the 10th of a month, the earliest start is the 10th
                // of the same month one year earlier.
                Calendar.getInstance().apply { timeInMillis = it; add(Calendar.YEAR, -1) }.timeInMillis
            } ?: defaultDate.timeInMillis,
            maxDate = endDate ?: System.currentTimeMillis(),
            onDateSelect = onStartDateSelect,
            modifier = Modifier.weight(1f)
        )
        // The end field may not be earlier than the start date.
        DateInput(
            hint = stringResource(2131952201),
            placeHolder = stringResource(2131952211),
            date = endDate,
            minDate = startDate ?: defaultDate.timeInMillis,
            maxDate = Calendar.getInstance().let { now ->
                startDate?.let {
                    // Adds one year and then subtracts a day, so a start on the 5th of a month
                    // allows an end up to the 4th of that month a year later.
                    val c = Calendar.getInstance().apply { timeInMillis = it; add(Calendar.YEAR, 1); add(Calendar.DAY_OF_YEAR, -1) }
                    // Caps the limit at the current moment, so future end dates can never be
                    // chosen.
                    if (c.before(now)) c.timeInMillis else now.timeInMillis
                } ?: now.timeInMillis
            },
            onDateSelect = onEndDateSelect,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * A read-only field that shows a formatted date and opens a modal date sheet when tapped. The new
 * value is reported only through onDateSelect, so the caller owns it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateInput(
    hint: String,
    placeHolder: String,
    date: Long?,
    onDateSelect: (Long?) -> Unit,
    modifier: Modifier = Modifier,
    format: String? = null,
    minDate: Long? = null,
    maxDate: Long? = null
) {
    // If the caller gives no pattern, the date is shown as two-digit day, short month name and
    // two-digit year.
    val format = format ?: "dd MMM yy"

    // Skipping the partially expanded stage means expand() goes straight to full height.
    val datePickerState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Keyed on date, so the formatted text is rebuilt whenever the caller passes a new value. A
    // null date gives an empty string, which makes DatePickerField show its hint.
    val dateFormatter = remember(date) {
        val formatter: Format = SimpleDateFormat(format, Locale.getDefault())
        mutableStateOf(date?.let { formatter.format(it) } ?: "")
    }

    Box(modifier = modifier) {
        DatePickerField(
            label = hint,
            hint = placeHolder,
            value = dateFormatter.value,
            onClick = { scope.launch { datePickerState.expand() } }
        )

        // Chosen dates go to the caller before the sheet starts hiding. Dismissing the sheet hides
        // it without calling onDateSelect.
        DatePickerSheet(
            sheetState = datePickerState,
            initialDate = date,
            onDismissRequest = { scope.launch { datePickerState.hide() } },
            onDateSelect = { selected ->
                onDateSelect(selected)
                scope.launch { datePickerState.hide() }
            },
            minDate = minDate,
            maxDate = maxDate,
            showDialog = true,
            title = hint
        )
    }
}

/**
 * A label above a rounded, tappable row with the value or hint and a calendar icon. A null or
 * blank value counts as empty.
 */
@Composable
fun DatePickerField(
    label: String,
    hint: String,
    value: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Animates the icon colour between the active and inactive theme colours as the field gains or
    // loses a value.
    val tint by animateColorAsState(
        targetValue = if (!value.isNullOrBlank()) {
            Color(StyleLocal.current.colors.icon.active)
        } else {
            StyleLocal.current.colors.icon.inactive
        },
        label = "tint"
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(vertical = 4.dp),
            color = StyleLocal.current.colors.text.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = StyleLocal.current.typography.body
        )

        // clip comes before background so the fill takes the rounded shape. clickable comes before
        // padding so the 12 dp inset is part of the tap area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(StyleLocal.current.shapes.medium)
                .background(StyleLocal.current.colors.surface.secondary)
                .clickable(enabled = enabled, onClick = onClick)
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Cross-fades between the value text and the hint whenever the field turns empty or
            // filled.
            Crossfade(
                targetState = !value.isNullOrBlank(),
                modifier = Modifier.weight(1f),
                label = "value"
            ) { hasValue ->
                if (hasValue) {
                    Text(
                        text = value ?: "",
                        color = StyleLocal.current.colors.foreground.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = StyleLocal.current.typography.body.medium()
                    )
                } else {
                    Text(
                        text = hint,
                        color = StyleLocal.current.colors.text.secondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = StyleLocal.current.typography.body
                    )
                }
            }
            Icon(
                painter = painterResource(AppIcons.calendar),
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                tint = tint
            )
        }
    }
}

/**
 * An inline month calendar whose header, grid and dropdowns all read from and write to the same
 * DatePickerState. displayMode is passed only to the weekday row.
 */
@Composable
fun DatePicker(
    state: DatePickerState,
    modifier: Modifier = Modifier,
    displayMode: DateRange = DateRange.SHORT
) {
    val density = LocalDensity.current

    // Replaces the ripple theme for everything below it, so clicks in the header, grid and lists
    // use NoRippleTheme.
    CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Arrows and the month and year labels call straight into the state, which also
            // decides whether each arrow is enabled and which list is open.
            MonthHeader(
                state.shownMonth,
                state.shownYear,
                state.isPreviousEnabled,
                state.isNextEnabled,
                state.isMonthListVisible.value,
                state.isYearListVisible.value,
                onPrev = state::prevMonth,
                onNext = state::nextMonth,
                onMonthClick = state::toggleMonth,
                onYearClick = state::toggleYear
            )

            // The Box stacks its children. DropdownContainer comes after the calendar column, so
            // it is drawn on top of it.
            Box(modifier = Modifier) {
                // Starts at 0 dp and is updated after layout, so the dropdowns get the calendar's
                // real height from the first measured layout onward.
                var calendarHeight by remember { mutableStateOf(0.dp) }

                // Converts the measured pixel height to dp with the current density so it can be
                // used in Modifier.height.
                Column(
                    modifier = Modifier.onGloballyPositioned { coordinates ->
                        calendarHeight = with(density) { coordinates.size.height.toDp() }
                    },
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    WeekdayRow(state.startDayOfWeek, displayMode)
                    // Day taps go to state.onDateSelect. Selection and the shown month come from
                    // the state's observable values, so the grid recomposes when they change.
                    MonthGrid(
                        state.startDayOfWeek,
                        state.minDate,
                        state.maxDate,
                        state::onDateSelect,
                        state.selectedDateMillis.value,
                        state.calendarState.value
                    )
                }

                // The month/year lists cover the calendar with its measured height.
                DropdownContainer(
                    state.years,
                    state.months,
                    state.isMonthListVisible.value,
                    state.isYearListVisible.value,
                    state::hideDropdown,
                    state.shownMonth,
                    state.shownYear,
                    state::setMonth,
                    state::setYear,
                    Modifier.height(calendarHeight)
                )
            }
        }
    }
}
