package app.jobs

import app.prices.PriceJobHandle

/** Empties a queue of pending messages into [PriceJobHandle.PriceSink]. */
fun interface PendingDrainer {
    fun drainPending(sink: PriceJobHandle.PriceSink)
}
