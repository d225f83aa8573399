package app.crash

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * The Facebook SDK's crash shield as its instrumented classes call it, the guarded object first:
 * while an object is flagged as crashing its work is skipped, and a Throwable is handed over.
 */
object CrashReporter {
    @JvmField
    val STATE: CrashShieldHandler = CrashShieldHandler

    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)

    @JvmStatic
    fun isDisabled(callerClass: Any) = isObjectCrashing(callerClass)

    @JvmStatic
    fun isBlocked(o: Any) = isObjectCrashing(o)

    @JvmStatic
    fun handleThrowable(o: Any, throwable: Throwable?) = CrashShieldHandler.handleThrowable(throwable, o)

    @JvmStatic
    fun reportThrowable(o: Any, throwable: Throwable?) = handleThrowable(o, throwable)

    @JvmStatic
    fun report(o: Any, throwable: Throwable?) = handleThrowable(o, throwable)
}
