package app.format

import app.util.formatAmount

/** The number as text without decimals (rounded half up). */
fun formatZeroDecimalNumber(value: Double): String = formatAmount(value, 0)
