package feeds

import app.trade.socket.TrendingCoinConverter
import app.trade.socket.TradeFeed
import app.trade.socket.TradeSocketClient

/**
 * Hands out the trade feed: the shared socket client when it could connect, otherwise a Firebase
 * feed (presenters check which one they got).
 */
object TradeFeedFactory {
    @JvmStatic
    fun create(): TradeFeed {
        val socket = TradeSocketClient.getInstance()
        return if (socket.socketClient != null) socket else TrendingCoinConverter()
    }
}
