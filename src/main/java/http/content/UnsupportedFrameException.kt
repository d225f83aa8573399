/*
 * Rejects a websocket frame of an unsupported type and keeps the frame for inspection.
 */
package http.content

import io.ktor.websocket.Frame
import kotlinx.coroutines.CopyableThrowable
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Thrown for a websocket frame of an unsupported type.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class UnsupportedFrameException(val frame: Frame) :
    IllegalArgumentException("Unsupported frame type: $frame"), CopyableThrowable<UnsupportedFrameException> {
    /**
     * The copy carries the same frame and takes the original as its cause, so coroutine stack
     * recovery keeps the original exception.
     */
    override fun createCopy(): UnsupportedFrameException = UnsupportedFrameException(frame).apply {
        initCause(this@UnsupportedFrameException)
    }
}
