/*
 * Gathers unrelated helpers: a constructor that validates an action-code response, a Facebook
 * Graph "me" callback that builds the current Profile, Compose alignment and packed-offset
 * helpers, and date and time string formatting. The members share no state. The offset helpers
 * pack and read the same 64-bit layout that Offset uses, with x in the high 32 bits and y in the
 * low 32.
 */
package geometry

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import android.net.Uri
import android.util.Log
import authutil.MultiFactorConversions
import com.facebook.Profile
import com.google.android.gms.common.internal.Preconditions
import com.facebook.FacebookException
import com.facebook.ProfileManager
import com.facebook.internal.Utility
import com.google.android.gms.internal.firebase_auth_api.zzafz
import com.google.firebase.auth.MultiFactorInfo
import io.ktor.utils.io.ByteChannel
import logging.ErrorReporter
import org.json.JSONObject
import text.StringUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AppUtils() : Utility.GraphMeRequestWithCacheCallback {

    /**
     * Maps the response's operation name through translateOperation, and for operations other than
     * 3 and 4 requires the values of whichever variant applies. A failed check throws out of the
     * constructor, and nothing read here is stored.
     */
    constructor(actionCodeResponse: zzafz) : this() {
        if (actionCodeResponse.zzg()) actionCodeResponse.zzc() else actionCodeResponse.zzb()
        actionCodeResponse.zzb()
        if (!actionCodeResponse.zzh()) return

        val operation = translateOperation(actionCodeResponse.zzd()!!)

        // Operations 3 and 4 carry no further data to validate
        if (operation != 4 && operation != 3) {
            if (actionCodeResponse.zzf()) {
                val firstValue = actionCodeResponse.zzb()
                val info: MultiFactorInfo = MultiFactorConversions.toMultiFactorInfo(actionCodeResponse.zza())
                // checkNotEmpty throws IllegalArgumentException on a null or empty string, and
                // checkNotNull throws NullPointerException on null.
                Preconditions.checkNotEmpty(firstValue)
                Preconditions.checkNotNull(info)
            } else if (actionCodeResponse.zzg()) {
                val firstValue = actionCodeResponse.zzc()
                val secondValue = actionCodeResponse.zzb()
                Preconditions.checkNotEmpty(firstValue)
                Preconditions.checkNotEmpty(secondValue)
            } else if (actionCodeResponse.zze()) {
                Preconditions.checkNotEmpty(actionCodeResponse.zzb())
            }
        }
    }

    override fun onFailure(error: FacebookException?) {
        Log.e("Profile", "Got unexpected exception: $error")
    }

    /**
     * Builds a Profile from the Graph response fields and makes it current in ProfileManager; a
     * null response is only logged.
     */
    override fun onSuccess(jsonObject: JSONObject?) {
        val id = jsonObject?.optString("id")
        if (jsonObject == null || id == null) {
            Log.w("Profile", "No user ID returned on Me request")
            return
        }

        val linkProperty = jsonObject.optString("link")
        // Passing null as the fallback makes a missing picture key give null, so the picture Uri
        // stays null.
        val profilePicProperty = jsonObject.optString("profile_picture", null)

        val profile = Profile(
            id,
            jsonObject.optString("first_name"),
            jsonObject.optString("middle_name"),
            jsonObject.optString("last_name"),
            jsonObject.optString("name"),
            if (linkProperty != null) Uri.parse(linkProperty) else null,
            if (profilePicProperty != null) Uri.parse(profilePicProperty) else null
        )

        ProfileManager.getInstance().currentProfile = profile
    }

    companion object {
        /**
         * Puts the raw IEEE bits of dx in the high 32 bits and dy in the low 32; the mask stops a
         * negative dy's sign extension from overwriting dx, and packOffset(1f, 2f) gives
         * 0x3F800000_40000000.
         */
        fun packOffset(dx: Float, dy: Float): Long = (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xFFFFFFFF)

        /**
         * Compares bits, so it works even though NaN never equals NaN as a float; only the exact
         * pattern of Offset.Unspecified counts as unspecified.
         */
        fun isSpecified(packed: Long): Boolean = packed != Offset.Unspecified

        /**
         * True only when neither coordinate is infinite or NaN; because getDx checks first,
         * Offset.Unspecified throws IllegalStateException instead of returning false.
         */
        fun isFinite(packed: Long): Boolean {
            val dx = Offset.getDx(packed)
            if (!dx.isInfinite() && !dx.isNaN()) {
                val dy = Offset.getDy(packed)
                if (!dy.isInfinite() && !dy.isNaN()) {
                    return true
                }
            }
            return false
        }

        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        internal fun calculateAlignment(node: androidx.compose.ui.node.LookaheadCapablePlaceable, alignmentLine: AlignmentLine): Int {
            val child = node.child ?: error("Child of $node cannot be null when calculating alignment line")

            if (node.measureResult.alignmentLines.containsKey(alignmentLine)) {
                return node.measureResult.alignmentLines[alignmentLine] ?: Int.MIN_VALUE
            }

            var result = child.get(alignmentLine)

            if (result == Int.MIN_VALUE) return Int.MIN_VALUE
            // The flags are raised only for the duration of replace(), so later placements run
            // normally.
            child.isShallowPlacing = true
            node.isPlacingForAlignment = true
            node.replace()
            child.isShallowPlacing = false
            node.isPlacingForAlignment = false
            result += when (alignmentLine) {
                is HorizontalAlignmentLine -> child.position.y
                else -> child.position.x
            }

            return result
        }

        /**
         * Passing false turns off auto-flush, so written bytes reach a reader only after an
         * explicit flush.
         */
        fun createChannel(): ByteChannel = ByteChannel(false)

        fun ticksNow(): String {
            return try {
                // Scales milliseconds by 10,000 and adds a fixed offset: 1,000 ms gives
                // 621355968010000000. The catch returns the plain millisecond count.
                val ticks = System.currentTimeMillis() * 10000 + 621355968000000000L
                ticks.toString()
            } catch (e: Exception) {
                System.currentTimeMillis().toString()
            }
        }

        /**
         * Formats the current time in UTC as yyyy-MM-dd HH:mm:ss and returns "Error" if no time or
         * an empty string comes back.
         */
        fun currentUtcTimestamp(): String {
            val cal = Calendar.getInstance()
            val time = cal.time

            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

            if (time != null) {
                val timestamp = sdf.format(time)
                if (!StringUtils.isNullOrEmpty(timestamp)) return timestamp
            }
            return "Error"
        }


        fun getTimeZoneName(): String {
            val tz = TimeZone.getTimeZone("GMT")
            val cal = Calendar.getInstance(tz, Locale.getDefault())
            // The calendar only supplies the instant; the zone name comes from a formatter using
            // the default time zone. IST in any letter case becomes GMT+05:30, and other names
            // pass through.
            val tzName = SimpleDateFormat("z").format(cal.time)
            return when {
                tzName == "IST" -> "GMT+05:30"
                tzName.equals("ist", ignoreCase = true) -> "GMT+05:30"
                else -> tzName
            }
        }

        /**
         * Shows an ISO-8601 instant in the device zone using outPattern in the US locale; an
         * invalid input or pattern is reported and gives null.
         */
        fun formatUtcToLocal(utcIsoDate: String, outPattern: String): String? {
            return try {
                val instant = Instant.parse(utcIsoDate)
                val zonedDate: ZonedDateTime = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
                val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(outPattern).withLocale(Locale.US)
                formatter.format(zonedDate)
            } catch (e: Exception) {
                ErrorReporter.report(e, "e", "getFormattedLocalDateFromUTC")
                null
            }
        }

        fun formatMillisAsDate(millis: Long): String =
            SimpleDateFormat("yyyy-MM-dd").format(
                Calendar.getInstance().apply {
                    timeInMillis = millis
                }.time
            )

        fun formatDate(year: Int, month: Int, day: Int): String {
            // Pads day and month below 10 to two digits, so month 3 and day 7 give "-03-07" after
            // the year; the year is not padded.
            val shownDay = if (day < 10) "0$day" else "" + day
            return "$year-" + (if (month < 10) "0$month" else "" + month) + "-$shownDay"
        }

        /**
         * Bold shows the selected preset in DM Sans bold; the others go back to DM Sans regular.
         */
        fun setTypeFace(view: android.widget.TextView, context: android.content.Context, bold: Boolean) {
            view.typeface = if (bold) {
                androidx.core.content.res.ResourcesCompat.getFont(context, ralrevik.application.R.font.dm_sans_bold)
            } else {
                android.graphics.Typeface.createFromAsset(context.assets, "fonts/dm_sans_regular.ttf")
            }
        }

        fun formatDateWithMonth(year: Int, month: Int, day: Int, short: Boolean): String {
            val shownDay = "" + day

            // Calendar months start at 0, so a 1-based month 3 is set as index 2.
            val cal = Calendar.getInstance().apply {
                set(year, month - 1, day)
            }

            val monthStr = SimpleDateFormat("MMMM", Locale.getDefault()).format(cal.time)
            val yearStr = SimpleDateFormat("yy", Locale.getDefault()).format(cal.time)

            // The short form keeps the first three characters of the month name. The day is never
            // padded.
            // A shorter name, such as Hindi's two-letter May, is kept whole.
            return if (short) "$shownDay ${monthStr.take(3)} $yearStr" else "$shownDay $monthStr $yearStr"
        }

        /**
         * Reverses toShortDate: reads dd MMM yy in the default locale, where yy resolves to a year
         * from 80 years before to 20 after now, and gives an empty string if parsing fails.
         */
        fun shortDateToIso(shortDate: String): String {
            val f1 = SimpleDateFormat("yyyy-MM-dd")
            val f2 = SimpleDateFormat("dd MMM yy")
            val d: Date? = try {
                f2.parse(shortDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            if (d == null) return ""
            return f1.format(d)
        }

        /**
         * Text that is not yyyy-MM-dd gives an empty string; the month abbreviation follows the
         * default locale, so shortDateToIso must run under the same locale to read it back.
         */
        fun toShortDate(longDate: String): String {
            val originalFormat = SimpleDateFormat("yyyy-MM-dd")
            val targetFormat = SimpleDateFormat("dd MMM yy")
            val date: Date? = try {
                originalFormat.parse(longDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }

            if (date == null) return ""
            return targetFormat.format(date)
        }

        /**
         * Any unknown name maps to 3, which the constructor treats like 4 and skips the value
         * checks.
         */
        private fun translateOperation(operationString: String): Int {
            return when (operationString) {
                "PASSWORD_RESET" -> 0
                "VERIFY_EMAIL" -> 1
                "RECOVER_EMAIL" -> 2
                "EMAIL_SIGNIN" -> 4
                "VERIFY_AND_CHANGE_EMAIL" -> 5
                "REVERT_SECOND_FACTOR_ADDITION" -> 6
                else -> 3
            }
        }
    }
}
