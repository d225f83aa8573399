package app.util

import java.math.RoundingMode
import ui2.Outcome

/** The quantity with [tickSize] decimals (default locale), as the checkout sheet shows it. */
fun Double.formatNumber(tickSize: Int): String = ui2.formatNumberDefaults(this, tickSize, 0)

/** The magnitude rounded half-up to [places] decimals: -2.675 gives "2.68" (see ui2.formatWithRounding); callers put the sign. */
fun Double.formatWithRounding(places: Int): String = ui2.formatWithRounding(this, places, RoundingMode.HALF_UP, 2)

/** Profit above zero, Loss below, Neutral otherwise. */
fun Double.fromProfit(): Outcome = ui2.fromProfit(this)
