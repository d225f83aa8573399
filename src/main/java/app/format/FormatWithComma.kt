package app.format

import formatting.NumberFormatter

/** This number text with [scale] decimals (half-up), digits grouped with commas when [withComma] is set. */
fun String.formatWithCommaAndScale(scale: Int, withComma: Boolean): String =
    NumberFormatter.format(this, scale, withComma)
