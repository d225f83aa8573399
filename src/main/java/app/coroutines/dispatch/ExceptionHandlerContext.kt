/*
 * Wraps the SilentExceptionHandler object as a CoroutineExceptionHandler. Its key, exception
 * handling, plus, minusKey and get are all delegated to that object, so an instance acts like the
 * object inside a coroutine context.
 */
package app.coroutines.dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandlerContext() : CoroutineExceptionHandler {
    val emptyContext = SilentExceptionHandler
    override val key: CoroutineContext.Key<*>
        get() = emptyContext.key

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        emptyContext.handleException(context, exception)
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        emptyContext.plus(context)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = emptyContext.minusKey(key)
    /**
     * Runs the operation once with the held object as the element, so folding gives the same
     * result as folding SilentExceptionHandler itself.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        emptyContext.run { operation(initial, emptyContext) }
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = emptyContext.get(key)

    /**
     * Equal to every instance of this class and to SilentExceptionHandler. hashCode returns the
     * object's hash, so any two instances share one hash.
     */
    override fun equals(other: Any?): Boolean {
        return other is ExceptionHandlerContext || other is SilentExceptionHandler
    }

    override fun hashCode(): Int {
        return emptyContext.hashCode()
    }

}
