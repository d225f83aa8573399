/*
 * Wraps an optional callback as a no-argument function; invoking it runs the callback, and the
 * mode decides whether a null callback is skipped or throws.
 */
package app.durations

class CallbackInvoker(val mode: Int, val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> callback!!.invoke()
            1 -> callback!!.invoke()
            2 -> callback!!.invoke()
            3 -> callback!!.invoke()
            4 -> callback!!.invoke()
            5 -> callback!!.invoke()
            6 -> callback!!.invoke()
            7 -> callback!!.invoke()
            8 -> callback!!.invoke()
            9 -> callback!!.invoke()
            10 -> callback!!.invoke()
            // Modes 11 and 12 take an optional callback.
            11 -> callback?.invoke()
            12 -> callback?.invoke()
            else -> callback!!.invoke()
        }
    }
}
