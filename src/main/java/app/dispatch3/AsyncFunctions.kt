package app.dispatch3

/** Function types for asynchronous transforms. */
object AsyncFunctions {
    /** Maps [input] to a result. */
    fun interface Function<I, O> {
        fun apply(input: I): O
    }
}
