/*
 * Turns a local timestamp of the form yyyy-MM-dd'T'HH:mm:ss into a short display date. Any parse
 * failure gives an empty string.
 */
package inbox.ui2

import android.text.format.DateFormat
import logging.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal object DateUtils {

    internal fun getFormattedDate(date: String): String {
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)

            // parse throws ParseException on input that does not match the pattern, and the catch
            // below turns that into an empty string.
            format.parse(date)?.let { dateValue ->
                val cal = Calendar.getInstance()
                cal.time = dateValue

                val year = cal.get(Calendar.YEAR)
                val curYear = Calendar.getInstance().get(Calendar.YEAR)

                // For example, 2020-03-05T10:00:00 read in a later year gives 3/5/2020. A date in
                // the current year, or in a future year, takes the else branch and gives an
                // abbreviated month and a two-digit day, such as Mar 05 in an English locale.
                if (curYear > year) {
                    String.format(
                        "%d/%d/%d",
                        cal.get(Calendar.MONTH) + 1,
                        cal.get(Calendar.DATE),
                        cal.get(Calendar.YEAR)
                    )
                } else {
                    String.format(
                        "%s %s",
                        DateFormat.format("MMM", dateValue),
                        DateFormat.format("dd", dateValue) as String
                    )
                }
            } ?: ""
        } catch (e: Exception) {
            Logger.log(1, e) { "InboxUi_3.0.1_Utils getDate() : " }
            ""
        }
    }
}
