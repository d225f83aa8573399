package app.prices

/** A price feed job's outlet. */
class PriceJobHandle {
    /** Receives queued price messages in order. */
    fun interface PriceSink {
        fun push(message: String?)
    }
}
