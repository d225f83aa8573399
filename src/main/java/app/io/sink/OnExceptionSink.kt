package app.io.sink

import Gm.M_2
import Gm.g_2
import Gm.q_2
import java.io.EOFException
import java.io.IOException

/**
 * Once any write, flush or close throws, the sink stays failed: later calls never reach the
 * delegate, so onException runs at most once.
 */
class OnExceptionSink(delegate: M_2, val onException: (IOException) -> Unit) :
        q_2(delegate) {

    var failed = false

    @Throws(EOFException::class)
    override fun write(source: g_2, byteCount: Long) {
        // Bytes are still consumed from source, so the caller's buffer drains as if written.
        if (failed) {
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun flush() {
        if (failed) return
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun close() {
        if (failed) return
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }
}
