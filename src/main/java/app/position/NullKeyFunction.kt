/*
 * Key function that ignores its item and always returns null.
 */
package app.position

object NullKeyFunction : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
