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

    // The lambda forms build the message only when its level is logged.
    fun v(throwable: Throwable? = null, tag: String = this.tag, message: () -> String) = logBlock(LogLevel.Verbose, tag, throwable, message)

    fun d(throwable: Throwable? = null, tag: String = this.tag, message: () -> String) = logBlock(LogLevel.Debug, tag, throwable, message)

    fun i(throwable: Throwable? = null, tag: String = this.tag, message: () -> String) = logBlock(LogLevel.Info, tag, throwable, message)

    fun w(throwable: Throwable? = null, tag: String = this.tag, message: () -> String) = logBlock(LogLevel.Warn, tag, throwable, message)

    fun e(throwable: Throwable? = null, tag: String = this.tag, message: () -> String) = logBlock(LogLevel.Error, tag, throwable, message)

    private fun logBlock(level: LogLevel, tag: String, throwable: Throwable?, message: () -> String) {
        if (level >= config.minLevel) log(level, tag, message(), throwable)
    }

    fun debug(message: String) = d(message)

    fun error(message: String) = e(message)

    fun debug(message: () -> String) = d(message = message)

    fun error(message: () -> String) = e(message = message)

    /** The default logger, with no tag. */
    companion object : Logger3() {
        // The MoEngage SDK logger's static forms, as its inlined calls pass them: mask bit 1 leaves
        // the level at its default (verbose), bit 2 the throwable at null.
        @JvmStatic
        fun log(logger: logger.Logger, level: Int, message: () -> Any?, mask: Int) =
            logger.log(if (mask and 1 != 0) 5 else level, null, message)

        @JvmStatic
        fun logTask(logger: logger.Logger, level: Int, message: () -> Any?, mask: Int) = log(logger, level, message, mask)

        @JvmStatic
        fun logDefault(logger: logger.Logger, level: Int, message: () -> Any?, mask: Int) = log(logger, level, message, mask)

        @JvmStatic
        fun print(level: Int, message: () -> Any?, mask: Int) = logger.Logger.print(if (mask and 1 != 0) 5 else level, null, message)

        @JvmStatic
        fun printError(level: Int, throwable: Throwable?, message: () -> Any?) = logger.Logger.print(level, throwable, message)
    }
}
