/*
 * Provides a singleton CoroutineExceptionHandler, registered under CoroutineExceptionHandler.Key,
 * that discards every exception after briefly taking a private lock. It treats every
 * ExceptionHandlerContext as equal to itself.
 */
package app.coroutines.dispatch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

object SilentExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    private val lock = Any()

    override fun equals(other: Any?): Boolean {
        return other is SilentExceptionHandler || other is ExceptionHandlerContext
    }

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        // The exception is dropped; only the lock is taken.
        synchronized(lock) {
        }
    }
}
