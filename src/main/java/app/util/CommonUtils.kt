/*
 * Collects standalone utilities with no state beyond a fixed Base64 alphabet. encodeBase64 packs
 * input bytes three at a time into four alphabet symbols and pads a one- or two-byte tail with
 * '='. joinToString builds its separator, affixes, limit and transform from bits of a mask, then
 * walks the list once. The remaining members build a shadow modifier and write Log output under
 * one tag, passing every INFO-or-higher message and checking Log.isLoggable for lower levels.
 */
package app.util

import android.util.Log
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object CommonUtils {

    @JvmField
    val EMPTY_BYTES = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toByteArray()

    /** Encodes [data] in Base64, using [EMPTY_BYTES] as the alphabet table. */
    @JvmStatic
    fun encodeBase64(data: ByteArray): String {
        val len = data.size
        val encode = EMPTY_BYTES
        // Every 3 input bytes, rounded up, become 4 output bytes; for 5 bytes, (5 + 2) / 3 * 4 =
        // 8.
        val encodedLength = (len + 2) / 3 * 4
        // one extra byte per Int.MAX_VALUE output bytes for a line break
        val outLength = encodedLength / Int.MAX_VALUE + encodedLength
        val out = ByteArray(outLength)
        // Looping while d < len - 2 guarantees d + 2 is in range, so only full three-byte groups
        // are read here.
        val end = len - 2
        var d = 0
        var olen = 0
        var lineLength = 0
        while (d < end) {
            // Each byte is shifted left 24 then right unsigned, which drops its sign extension.
            // Example: byte -1 becomes 0xFF000000, then 0x00FF0000 for the first position.
            val i = (data[d + 0].toInt() shl 24 ushr 8) or
                    (data[d + 1].toInt() shl 24 ushr 16) or
                    (data[d + 2].toInt() shl 24 ushr 24)
            // The packed value has only 24 bits, so the top six need no mask.
            out[olen] = encode[(i ushr 18)]
            out[olen + 1] = encode[(i ushr 12) and 0x3f]
            out[olen + 2] = encode[(i ushr 6) and 0x3f]
            out[olen + 3] = encode[i and 0x3f]
            lineLength += 4
            if (lineLength == Int.MAX_VALUE) {
                out[olen + 4] = '\n'.code.toByte()
                lineLength = 0
                olen++
            }
            d += 3
            olen += 4
        }

        // The loop has consumed every full triple, so what remains here is a one- or two-byte
        // tail.
        if (d < len) {
            val remaining = len - d
            val i = (if (remaining > 0) data[d + 0].toInt() shl 24 ushr 8 else 0) or
                    (if (remaining > 1) data[d + 1].toInt() shl 24 ushr 16 else 0)
            val i2 = (if (remaining > 2) data[d + 2].toInt() shl 24 ushr 24 else 0) or i
            when (remaining) {
                1 -> {
                    // Example: the single byte 0x4D gives i2 = 0x4D0000; the top six bits are 19
                    // ('T') and the next six are 16 ('Q'), so the output is "TQ==".
                    out[olen] = encode[(i2 ushr 18)]
                    out[olen + 1] = encode[(i2 ushr 12) and 0x3f]
                    out[olen + 2] = '='.code.toByte()
                    out[olen + 3] = '='.code.toByte()
                }

                2 -> {
                    out[olen] = encode[(i2 ushr 18)]
                    out[olen + 1] = encode[(i2 ushr 12) and 0x3f]
                    out[olen + 2] = encode[(i2 ushr 6) and 0x3f]
                    out[olen + 3] = '='.code.toByte()
                }

                3 -> {
                    out[olen] = encode[(i2 ushr 18)]
                    out[olen + 1] = encode[(i2 ushr 12) and 0x3f]
                    out[olen + 2] = encode[(i2 ushr 6) and 0x3f]
                    out[olen + 3] = encode[i2 and 0x3f]
                }
            }

            lineLength += 4
            if (lineLength == Int.MAX_VALUE) {
                olen += 4
                out[olen] = '\n'.code.toByte()
            }
        }
        // Every byte written is an ASCII symbol from the alphabet, '=' or newline, so the default
        // charset decodes it unchanged.
        return String(out, 0, outLength)
    }

    /**
     * Joins [list] into a string. Bits of [mask] select the defaults: 1 uses ", " as separator,
     * 2 an empty prefix, 4 an empty postfix, 8 no limit, 16 "..." as truncation mark and
     * 32 drops [transform]. A prefix, postfix or truncation mark that is not selected is null.
     */
    @JvmStatic
    fun joinToString(list: List<*>, separator: String?, transform: ((Any?) -> CharSequence)?, mask: Int): String {
        var sep = separator
        if ((mask and 1) != 0) {
            sep = ", "
        }
        // An unselected prefix stays null, and StringBuilder appends null as "null".
        val prefix: String? = if ((mask and 2) != 0) "" else null
        val postfix: String? = if ((mask and 4) != 0) "" else null
        // With bit 8 clear the limit is 0, so the loop stops at the first element and only the
        // prefix, truncation mark and postfix are written.
        val limit = if ((mask and 8) != 0) -1 else 0
        val truncated: String? = if ((mask and 0x10) != 0) "..." else null
        val mapper = if ((mask and 0x20) != 0) null else transform
        val builder = StringBuilder()
        builder.append(prefix)
        val size = list.size
        var count = 0
        for (index in 0 until size) {
            val element = list[index]
            count++
            if (count > 1) {
                builder.append(sep)
            }
            if (limit >= 0 && count > limit) {
                break
            }
            if (mapper != null) {
                builder.append(mapper.invoke(element))
            } else if (element == null || element is CharSequence) {
                builder.append(element as CharSequence?)
            } else if (element is Char) {
                builder.append(element)
            } else {
                builder.append(element.toString())
            }
        }
        if (limit >= 0 && count > limit) {
            builder.append(truncated)
        }
        builder.append(postfix)
        return builder.toString()
    }

    @JvmStatic
    fun Modifier.applyBackground(
        elevation: Float,
        shape: Shape = RectangleShape,
        clip: Boolean = elevation.compareTo(0F) > 0,
        ambientColor: Long = DefaultShadowColor.value.toLong(),
        spotColor: Long = DefaultShadowColor.value.toLong()
    ) = if (elevation.compareTo(0F) > 0 || clip) {
        // Elevation is read as dp and the two Long colours are read back as packed Color values.
        shadow(Dp(elevation), shape, clip, Color(ambientColor.toULong()), Color(spotColor.toULong()))
    } else {
        this
    }

    fun logVerbose(text: String) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", text, null)
        }
    }

    fun logDebug(text: String) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", text, null)
        }
    }

    fun logWarning(text: String, ex: Exception?) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", text, ex)
        }
    }

    /**
     * INFO, WARN, ERROR and ASSERT always pass; VERBOSE and DEBUG pass only when the
     * FirebaseCrashlytics tag is enabled for that level.
     */
    fun isLoggable(level: Int) = level >= Log.INFO || Log.isLoggable("FirebaseCrashlytics", level)

}
