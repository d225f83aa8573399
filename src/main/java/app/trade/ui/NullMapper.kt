/*
 * A mapping function that ignores its argument and always returns null.
 */
package app.trade.ui

internal object NullMapper : Function1<Any, Nothing?> {
    override fun invoke(p1: Any): Nothing? {
        return null
    }
}
