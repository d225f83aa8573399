/*
 * Formats a byte as two uppercase unsigned hex digits; -1 becomes FF.
 */
package unsigned.wide

import java.util.Locale

internal object ByteHexFormatter : (Byte) -> String {
    override fun invoke(value: Byte): String {
        return value.toUByte().toString(16).padStart(2, '0').uppercase(Locale.ROOT)
    }
}
