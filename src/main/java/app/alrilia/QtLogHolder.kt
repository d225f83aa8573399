package app.alrilia

class QtLogHolder(log: logging.Logger3) {
    /**
     * simpleName here is always "QtLogHolder". The "" fallback only satisfies its nullable type.
     */
    val logger: logging.Logger3 = log.withTag(QtLogHolder::class.simpleName ?: "")

    /** Reads one received websocket frame; a text frame's content is logged under this holder's tag. */
    fun parse(frame: io.ktor.websocket.Frame) {
        if (frame is io.ktor.websocket.Frame.Text) logger.d(String(frame.data, Charsets.UTF_8))
    }
}
