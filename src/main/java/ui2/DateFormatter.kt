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
