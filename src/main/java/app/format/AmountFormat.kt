package app.format

import app.util.formatAmount

/** The amount with two decimals, as formatAmount writes it. */
fun Double.formatAmountIRBasedOnLocale(): String = formatAmount(this)
