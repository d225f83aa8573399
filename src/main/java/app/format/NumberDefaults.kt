package app.format

/** The value with two decimals, as formatNumberDefaults gives it with its digits left out. */
fun formatNumberDefaults(value: Double?): String = ui2.formatNumberDefaults(value, 2, 1)
