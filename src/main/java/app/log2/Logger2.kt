/*
 * Passes a message to write only at or above the logger's level, so an INFO logger drops DEBUG.
 */
package app.log2

abstract class Logger2(val level: LogLevel) {

    fun debug(msg: String) = log(LogLevel.DEBUG, msg)

    fun isLoggable(lvl: LogLevel) = level <= lvl

    fun log(lvl: LogLevel, msg: String) {
        if (isLoggable(lvl)) write(lvl, msg)
    }

    abstract fun write(lvl: LogLevel, msg: String)
}
