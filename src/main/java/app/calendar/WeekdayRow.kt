/*
 * Draws one row of equally weighted weekday labels that starts at a chosen day and uses the
 * default locale at one of three lengths. Each label is made by setting a Calendar to that weekday
 * and formatting its time.
 */
package app.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import app.theme2.StyleLocal
import calendar.DateRange
import calendar.WeekDay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** @param startDayOfWeek What day to start the week row with. */
@Composable
fun WeekdayRow(
    startDayOfWeek: WeekDay = WeekDay.MONDAY,
    weekTextFormat: DateRange = DateRange.SHORT,
) {
	Row(
		modifier = Modifier.fillMaxWidth(),
		horizontalArrangement = Arrangement.spacedBy(4.dp),
		verticalAlignment = Alignment.Top
	) {
		// Rotates the enum list so startDayOfWeek comes first: for ordinal 2 of seven entries,
		// entries 2 through 6 come first, then 0 and 1.
		for (day in (WeekDay.values().toList().run {
			subList(startDayOfWeek.ordinal, size) + subList(0, startDayOfWeek.ordinal)
		})) {
			Box(Modifier.weight(1f).padding(vertical = 12.dp)) {
				Text(
					text = SimpleDateFormat(
						when (weekTextFormat) {
							DateRange.SHORT -> "EEE"
							DateRange.MEDIUM -> "EEE"
							DateRange.LONG -> "EEEE"
						}, Locale.getDefault()
					).format(Calendar.getInstance().apply {
						set(Calendar.DAY_OF_WEEK, day.ordinal + 1)
					}.time).let {
						// SHORT uses the same three-letter pattern as MEDIUM but keeps only two
						// characters, so "Mon" becomes "Mo".
						if (weekTextFormat == DateRange.SHORT) it.take(2) else it
					},
					modifier = Modifier.align(Alignment.Center),
					color = StyleLocal.current.colors.text.primary,
					style = StyleLocal.current.typography.label,
				)
			}
		}
	}
}
