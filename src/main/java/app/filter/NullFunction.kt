/*
 * One shared function that ignores its argument and returns null.
 */
package app.filter

object NullFunction: Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = null
}
