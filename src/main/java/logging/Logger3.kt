package logging

import android.util.Log

typealias LogLevel = co.touchlab.kermit.Severity

/**
 * A tagged logger, as handed out by Koin and by withTag. Messages below config.minLevel are
 * dropped; the rest go to android.util.Log.
 */
open class Logger3(val config: LoggerConfig = LoggerConfig(), val tag: String = "") {
    /** With writers (as the Koin definition passes), each loggable message goes to them instead. */
    class LoggerConfig(@JvmField var minLevel: LogLevel = LogLevel.Verbose, val logWriterList: List<co.touchlab.kermit.LogWriter> = emptyList()) {
        val minSeverity get() = minLevel
    }

    val level get() = config.minLevel

    fun withTag(tag: String) = Logger3(config, tag)

    fun log(level: LogLevel, tag: String, message: String, throwable: Throwable? = null) {
        if (level < config.minLevel) return
        if (config.logWriterList.isNotEmpty()) {
            for (writer in config.logWriterList) if (writer.isLoggable(tag, level)) writer.log(level, message, tag, throwable)
            return
        }
        val text = if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable)
        // Severity runs Verbose to Assert in the same order as the Log priorities 2 to 7.
        Log.println(level.ordinal + Log.VERBOSE, tag, text)
    }

    fun write(level: LogLevel, tag: String, message: String, throwable: Throwable?) = log(level, tag, message, throwable)

    fun processLog(level: LogLevel, tag: String, message: String, throwable: Throwable?) = log(level, tag, message, throwable)

    fun d(message: String) = log(LogLevel.Debug, tag, message)

    fun i(message: String) = log(LogLevel.Info, tag, message)

    fun e(message: String, throwable: Throwable? = null) = log(LogLevel.Error, tag, message, throwable)

    fun debug(message: String) = d(message)

    fun error(message: String) = e(message)

    /** The default logger, with no tag. */
    companion object : Logger3()
}
