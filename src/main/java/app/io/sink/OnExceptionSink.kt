/*
 * Wraps a sink so that the first IOException from write, flush or close goes to onException
 * instead of being thrown. After that the sink counts as failed. Later writes still consume and
 * discard their bytes from the source, so callers see the data as taken, while flush and close do
 * nothing.
 */
package app.io.sink

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.EOFException
import java.io.IOException

class OnExceptionSink(delegate: Sink, val onException: (IOException) -> Unit) :
        ForwardingSink(delegate) {

    var failed = false

    @Throws(EOFException::class)
    override fun write(source: Buffer, byteCount: Long) {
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
