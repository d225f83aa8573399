package app.log2

/**
 * Writes every loggable message to standard output, prefixed with its level.
 */
class AppLogger(level: LogLevel = LogLevel.INFO) : Logger2(level) {
    override fun write(lvl: LogLevel, msg: String) {
        println("[$lvl] $msg")
    }
}
