/*
 * Discards output: its NONE level blocks every other level, and write ignores everything.
 */
package app.log2

class NoOpLogger : Logger2(LogLevel.NONE) {
    override fun write(lvl: LogLevel, msg: String) {}
}
