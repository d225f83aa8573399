package app.format

/** The number as text with exactly [places] decimals, rounded half-up ("12.50" for 12.5 and 2). */
fun Double.format(places: Int): String = app.util.formatAmount(this, places)
