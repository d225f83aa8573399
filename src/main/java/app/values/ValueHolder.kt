package app.values

/** Computes a value on request and hands it to a [Listener]. */
interface ValueHolder {
    fun computeValue(): Any?

    /** Receives a computed value. */
    fun interface Listener {
        fun onValue(value: Any?)
    }
}
