// Plain stand-in for the marketing SDK's date parsing (not served here); only what AttributeParser calls.
package core2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateParser {
    /** An ISO-8601 time with milliseconds and a zone ("2024-05-01T10:00:00.000Z" or "...+05:30") as a Date. */
    @JvmStatic
    fun parse(text: String): Date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).parse(text)!!
}
