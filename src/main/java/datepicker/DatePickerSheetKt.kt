/*
 * Shows a date picker inside a bottom sheet, with a navigation bar above it and a confirm button
 * below. DatePickerSheet builds and resets a DatePickerState and hands it to DatePickerContent,
 * which renders the calendar from it. Confirming passes the state's selectedDateMillis to
 * onDateSelect. Dismissing, from the sheet or the back click, calls hideDropdown on the state
 * before onDismissRequest.
 */
package datepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.LabeledButton
import app.banner.ZBottomSheetNoBar
import app.banner.showNavigationBar
import app.banner.VerticalSpacer
import calendar.WeekDay
import picker.DatePicker
import java.util.Calendar

@Composable
fun DatePickerContent(
    showDialog: Boolean,
    title: String,
    label: String,
    state: DatePickerState,
    onDismissRequest: () -> Unit,
    onDateSelect: (Long?) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The back click runs onDismissRequest, which DatePickerSheet passes in already wrapped to
        // hide the dropdown first.
        showNavigationBar(title = title, showActions = showDialog, backEnabled = true, onBackClick = onDismissRequest)
        DatePicker(
            state,
            Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp),
        )
        // The confirm button is enabled only while a date is selected.
        val isEnabled = state.selectedDateMillis.value != null
        LabeledButton(
            label,
            { onDateSelect(state.selectedDateMillis.value) },
            Modifier.padding(horizontal = 16.dp),
            enabled = isEnabled,
            fullWidth = true,
        )
        VerticalSpacer(20.dp)
    }
}

@Composable
fun DatePickerSheet(
    sheetState: SheetState,
    initialDate: Long?,
    onDismissRequest: () -> Unit,
    onDateSelect: (Long?) -> Unit,
    modifier: Modifier = Modifier,
    minDate: Long? = null,
    maxDate: Long? = null,
    showDialog: Boolean = false,
    title: String = stringResource(2131953539),
    label: String = stringResource(2131951850),
) {

    // A new state is built whenever the initial date, a bound or the sheet visibility changes. A
    // missing bound defaults to one year before or after the time the state is created, so a sheet
    // opened at time T allows dates from T minus one year to T plus one year.
    val state = remember(initialDate, minDate, maxDate, WeekDay.MONDAY, sheetState.isVisible) {
        DatePickerState(
            WeekDay.MONDAY,
            minDate ?: Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.timeInMillis,
            maxDate ?: Calendar.getInstance().apply { add(Calendar.YEAR, 1) }.timeInMillis, initialDate
        )
    }

    // Resets the selection whenever the sheet's visibility changes.
    LaunchedEffect(key1 = sheetState.isVisible) {
        state.selectedDateMillis.value = initialDate
        // The displayed calendar is rebuilt from initialDate as well, not just the selected value.
        state.calendarState.value = state.calendarFor(initialDate)
    }
    val safeOnDismiss = remember(onDismissRequest) {
        derivedStateOf<() -> Unit> {
            {
                // hideDropdown runs before onDismissRequest, and this same lambda goes to both the
                // sheet and the content, so both dismissal paths do it.
                state.hideDropdown()
                onDismissRequest()
            }
        }
    }


    ZBottomSheetNoBar(
        sheetState = sheetState,
        modifier = modifier,
        onDismiss = safeOnDismiss.value,
    ) {
        DatePickerContent(
            showDialog,
            title,
            label,
            state,
            safeOnDismiss.value,
            onDateSelect,
        )
    }
}
