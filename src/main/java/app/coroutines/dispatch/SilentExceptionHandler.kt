package app.coroutines.dispatch

import Tl.I_2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object SilentExceptionHandler : AbstractCoroutineContextElement(I_2.a_2.a), I_2 {
    private val lock = Any()

    override fun equals(other: Any?): Boolean {
        // Also equal to ExceptionHandlerContext, which forwards every call to this object.
        return other is SilentExceptionHandler || other is ExceptionHandlerContext
    }

    override fun p0(context: CoroutineContext, throwable: Throwable) {
        // The exception is dropped; only the lock is taken.
        synchronized(lock) {
        }
    }
}
