// Stand-in for the MoEngage core SDK's logger (not served): levels 1 error to 5 verbose, written
// to android.util.Log; the message is built only when it is written.
package logger

import android.util.Log

open class Logger(private val tag: String = "MoEngage") {
    /** The adapters only configure output; every message still goes to android.util.Log. */
    constructor(tag: String, adapters: Set<logging.AdapterConfig>) : this(tag)

    fun log(logLevel: Int = 5, throwable: Throwable? = null, message: () -> Any?) = write(tag, logLevel, throwable, message)

    fun print(logLevel: Int = 5, throwable: Throwable? = null, message: () -> Any?) = write(tag, logLevel, throwable, message)

    fun logError(logLevel: Int, throwable: Throwable?, message: () -> Any?) = write(tag, logLevel, throwable, message)

    fun logInfo(message: () -> Any?) = write(tag, 3, null, message)

    companion object {
        fun log(logLevel: Int = 5, throwable: Throwable? = null, message: () -> Any?) = write("MoEngage", logLevel, throwable, message)

        fun print(logLevel: Int = 5, throwable: Throwable? = null, message: () -> Any?) = write("MoEngage", logLevel, throwable, message)

        fun write(logLevel: Int = 5, throwable: Throwable? = null, message: () -> Any?) = write("MoEngage", logLevel, throwable, message)

        private fun write(tag: String, logLevel: Int, throwable: Throwable?, message: () -> Any?) {
            if (logLevel <= 0) return
            val priority = when (logLevel) { 1 -> Log.ERROR; 2 -> Log.WARN; 3 -> Log.INFO; 4 -> Log.DEBUG; else -> Log.VERBOSE }
            val text = message().toString()
            Log.println(priority, tag, if (throwable == null) text else text + "\n" + Log.getStackTraceString(throwable))
        }
    }
}
