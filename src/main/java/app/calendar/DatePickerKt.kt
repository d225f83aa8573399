/*
 * Draws one month of a date picker as a fixed grid of six rows by seven columns. MonthGrid clones
 * the given month's Calendar, works out how many blank slots come before day one, and then moves
 * that clone through each day. For each day it uses isDateInRange and isSameDay to decide whether
 * the day is enabled, selected or today. It then passes those flags to DayCell, which turns them
 * into gradients and an animated text color taken from StyleLocal. Slots outside the month become
 * EmptyDayCell placeholders, so every row holds seven equal-weight cells.
 */
package app.calendar

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import calendar.WeekDay
import app.dates.isDateInRange
import app.dates.isSameDay
import app.theme2.StyleLocal
import app.ui.util.colorPair
import app.ui.util.withLabelTextStyle
import java.util.Calendar

// ---------------------------------------------------------------------------
// Individual day cell
// ---------------------------------------------------------------------------

@Composable
fun DayCell(
    text: String,
    highlighted: Boolean,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val ls = StyleLocal.current
    // Selected days get a gradient background, highlighted days a gradient border
    val backgroundColors = if (selected) ls.gradient.accent else Color.Transparent.colorPair()
    // A width of 0.dp with transparent colors keeps the border modifier in the chain, so only its
    // values change when the highlight toggles.
    val (borderWidth, borderColors) = if (highlighted) {
        1.dp to ls.gradient.accent
    } else {
        0.dp to Color.Transparent.colorPair()
    }
    // The text color fades between states. Selected takes priority over enabled, so a selected day
    // always uses the primary content color.
    val textColor = animateColorAsState(
        targetValue = when {
            selected -> ls.colors.content.primary
            enabled -> ls.colors.content.secondary
            else -> ls.colors.text.disabled
        },
        label = "text_color",
    ).value
    val shape = ls.shapes.small
    // Keyed on onClick, so the wrapper lambda is rebuilt only when the caller passes a new
    // callback.
    val clickAction = remember(onClick) { { onClick() } }

    Box(
        modifier = modifier
            .clip(shape)
            .clickable(
                enabled = enabled,
                onClick = clickAction,
            )
            .background(
                brush = Brush.linearGradient(backgroundColors),
                shape = shape,
            )
            .border(
                width = borderWidth,
                brush = Brush.linearGradient(borderColors),
                shape = MaterialTheme.shapes.small,
            )
            .padding(vertical = 14.dp),
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            style = ls.typography.label,
        )
    }
}

@Composable
fun EmptyDayCell(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .clip(MaterialTheme.shapes.small)
            .padding(vertical = 14.dp),
    ) {
        // A single space gives this placeholder a line of text height, so it lines up with real
        // day cells in the same row.
        Text(
            text = " ",
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.titleSmall.withLabelTextStyle(),
        )
    }
}

// ---------------------------------------------------------------------------
// Month grid - 6-row × 7-column grid
// ---------------------------------------------------------------------------

@Composable
fun MonthGrid(
    startDayOfWeek: WeekDay,
    startMillis: Long,
    endMillis: Long,
    onDateSelect: (Long) -> Unit,
    selectedMillis: Long?,
    currentMonth: Calendar,
    modifier: Modifier = Modifier,
) {
    // Cloning keeps the caller's Calendar untouched, because the loop below repeatedly sets
    // DAY_OF_MONTH on this copy.
    val calendar = (currentMonth.clone() as Calendar).apply {
        set(Calendar.DAY_OF_MONTH, 1)
        // The week start decides which column day one falls in, through the offset computed below.
        firstDayOfWeek = when (startDayOfWeek) {
            WeekDay.SUNDAY -> Calendar.SUNDAY
            WeekDay.MONDAY -> Calendar.MONDAY
            WeekDay.TUESDAY -> Calendar.TUESDAY
            WeekDay.WEDNESDAY -> Calendar.WEDNESDAY
            WeekDay.THURSDAY -> Calendar.THURSDAY
            WeekDay.FRIDAY -> Calendar.FRIDAY
            WeekDay.SATURDAY -> Calendar.SATURDAY
        }
    }
    val today = Calendar.getInstance()
    val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    // Number of empty cells before the first day of the month in the first row
    val offset = (calendar.get(Calendar.DAY_OF_WEEK) + 7 - calendar.firstDayOfWeek) % 7

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Six rows cover the worst case: an offset of 6 plus 31 days is 37 slots, which fits in
        // the 42 available.
        repeat(6) { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                repeat(7) { col ->
                    val dayIndex = row * 7 + col - offset
                    if (dayIndex < 0 || dayIndex >= daysInMonth) {
                        EmptyDayCell(Modifier.weight(1f))
                    } else {
                        val dayNumber = dayIndex + 1
                        // The shared clone is moved to this day before its millis are read. Each
                        // DayCell's click lambda captures its own dayMillis, so later mutation of
                        // the clone does not affect earlier cells.
                        calendar.set(Calendar.DAY_OF_MONTH, dayNumber)
                        val dayMillis = calendar.timeInMillis
                        val enabled = isDateInRange(calendar, startMillis, endMillis)
                        val selected = selectedMillis != null &&
                            isSameDay(calendar, selectedMillis)
                        // The today border only appears when today is also inside the allowed
                        // range.
                        val highlighted = isSameDay(calendar, today.timeInMillis) && enabled
                        DayCell(
                            text = dayNumber.toString(),
                            highlighted = highlighted,
                            selected = selected,
                            enabled = enabled,
                            onClick = remember(dayMillis, onDateSelect) {
                                { onDateSelect(dayMillis) }
                            },
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
            }
        }
    }
}
