/*
 * Wraps an okio Sink so that write, flush and close never let an IOException escape. Each caught
 * failure sets a flag and is passed to onFailure, and once the flag is set, writes discard their
 * bytes.
 */
package app.cache

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.EOFException
import java.io.IOException

/** A sink that never throws IOExceptions, even if the underlying sink does. */
internal class FaultHidingSink(
    delegate: Sink,
    private val onFailure: (IOException) -> Unit
) : ForwardingSink(delegate) {
    private var failed = false

    @Throws(EOFException::class)
    override fun write(source: Buffer, byteCount: Long) {
        // After a failure the bytes are skipped instead of being left in source, so the caller's
        // buffer still drains as if the write had worked.
        if (failed) {
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onFailure(e)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onFailure(e)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onFailure(e)
        }
    }
}
