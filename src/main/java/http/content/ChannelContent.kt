/*
 * Adapts a lazily opened Ktor byte channel into a one-shot OkHttp request body. The body is
 * streamed into the sink, and failures other than I/O errors are wrapped.
 */
package http.content

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.IOException

internal class ChannelContent(private val length: Long?, private val block: () -> ByteReadChannel) :
    RequestBody() {

    /**
     * A null length becomes -1, which OkHttp treats as an unknown length.
     */
    override fun contentLength(): Long = length ?: -1

    override fun contentType(): MediaType? = null

    override fun isOneShot(): Boolean = true

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        try {
            block().toInputStream().source().use { source ->
                sink.writeAll(source)
            }
        } catch (cause: IOException) {
            throw cause
        } catch (cause: Throwable) {
            // Non-I/O errors are wrapped, so writeTo fails only with an IOException.
            throw BodyWriteException(cause)
        }
    }
}
