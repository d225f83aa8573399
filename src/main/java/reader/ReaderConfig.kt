package reader

import app.socket.response.QtTrendingResponse

/** Maps QT_PAIR socket items; the socket client keeps them as received. */
class ReaderConfig

/** Maps QT_TRENDING socket items before they are emitted; items pass as received. */
class LocalReaderConfig {
    fun remap(item: QtTrendingResponse): QtTrendingResponse = item
}
