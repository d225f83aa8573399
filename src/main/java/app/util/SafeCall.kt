package app.util

/** Runs a block and gives its result, or null when it throws. */
object SafeCall {
    fun runOrNull(block: () -> Any?): Any? = try {
        block()
    } catch (t: Throwable) {
        null
    }
}
