package ui2

import app.log.Logger2

/** Discards every log message. */
internal class LogSink : Logger2.Tree() {
    /**
     * The message is ignored and nothing is thrown for any input.
     */
    override fun write(message: String) {}
}
