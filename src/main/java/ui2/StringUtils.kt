/*
 * Validates decimal text by its digit counts and decodes text that was Base64-encoded twice. An
 * object gives both helpers in static form.
 */
package ui2

import android.util.Base64

internal fun String.isValidDecimal(decimalPlace: Int): Boolean {
    val decimalRegex = Regex("^[-+]?\\d*[.]?\\d+|^[-+]?\\d+[.]?\\d*")
    if (this.matches(decimalRegex).not()) return false
    val clean = this.replace(",", "")
    val integerPart = clean.substringBefore(".", clean)
    // A value with nothing before the point, such as .5, is refused. So is a value with more than
    // 15 integer characters, with any sign counted.
    if (integerPart.length > 15 || integerPart.isEmpty()) return false
    if (this.contains(".")) {
        val fractionPart = this.substring(this.indexOf("."))
        // The fraction part keeps its point, hence the +1. With two places, .34 passes and .345
        // fails.
        if (fractionPart.length > decimalPlace + 1) {
            return false
        }
    }
    return true
}

internal fun decodeBase64Text(data: String): MessageData.TextData? {
    val imageData = data.substringAfter("base64,", data)
    val decodedString = Base64.decode(imageData, Base64.DEFAULT)
    // Decoding runs twice, so the input must be Base64 of Base64 text. Malformed input makes
    // Base64.decode throw IllegalArgumentException.
    val decodedBytes = Base64.decode(decodedString, Base64.DEFAULT)
    val message = String(decodedBytes, Charsets.UTF_8)
    return if (message.isBlank()) {
        null
    } else {
        MessageData.TextData(message)
    }
}

/**
 * The same helpers called in static form, StringUtils.isValidDecimal(places, text).
 */
internal object StringUtils {
    fun isValidDecimal(decimalPlace: Int, text: String): Boolean = text.isValidDecimal(decimalPlace)
    fun decodeBase64Text(data: String): MessageData.TextData? = ui2.decodeBase64Text(data)
}
