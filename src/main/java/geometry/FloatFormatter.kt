/*
 * Rounds a float to one decimal for toString output.
 */
package geometry

import kotlin.math.pow

// ── Utility: Float formatting ─────────────────────────────────────────────
object FloatFormatter {
    fun formatFloat(value: Float): String {
        val decimals = 1
        val factor = 10f.pow(decimals)
        val rounded = (value * factor).let {
            val i = it.toInt()
            // Adds one when the dropped fraction is at least 0.5: 1.26 gives 12.6, then 13, then
            // "1.3".
            if (it - i >= 0.5f) i + 1 else i
        } / factor
        return if (decimals <= 0) rounded.toInt().toString() else rounded.toString()
    }
}
