package app.alrilia

import logging.Logger3
import io.ktor.websocket.Frame

class QtLogHolder(log: Logger3) {
    /**
     * simpleName here is always "QtLogHolder". The "" fallback only satisfies its nullable type.
     */
    val logger: Logger3 = log.withTag(QtLogHolder::class.simpleName ?: "")

    /** Reads one received websocket frame; a text frame's content is logged under this holder's tag. */
    fun parse(frame: Frame) {
        if (frame is Frame.Text) logger.d(String(frame.data, Charsets.UTF_8))
    }
}
