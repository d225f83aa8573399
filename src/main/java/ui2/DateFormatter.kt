package ui2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal fun formatDate(timestampMillis: Long, pattern: String): String {
    val date = Date(timestampMillis)
    // A new formatter on each call, since SimpleDateFormat is not thread-safe; the default time
    // zone applies.
    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
    return sdf.format(date)
}

/** month is 1-based; month and day are padded to two digits, as the date filters store them. */
internal fun formatDate(year: Int, month: Int, day: Int): String = "$year-%02d-%02d".format(month, day)

/** The date helpers in static form. Dates kept as text use yyyy-MM-dd; shown ones dd MMM yy. */
internal object DateFormatter {
    fun formatDate(timestampMillis: Long, pattern: String): String = ui2.formatDate(timestampMillis, pattern)

    /** month is 1-based; month and day are padded to two digits. */
    fun formatDate(year: Int, month: Int, day: Int): String = ui2.formatDate(year, month, day)

    fun formatMillis(millis: Long): String = formatDate(millis, "yyyy-MM-dd")

    /** yyyy-MM-dd text as dd MMM yy; text that is no such date gives "". */
    fun toDisplayDate(isoDate: String?): String {
        val date = try {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(isoDate ?: return "")
        } catch (e: java.text.ParseException) {
            null
        } ?: return ""
        return SimpleDateFormat("dd MMM yy", Locale.getDefault()).format(date)
    }
}
