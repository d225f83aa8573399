/*
 * Callbacks that SocketManager calls on each registered listener: decoded stream payloads, plus
 * onReconnect, onStreamClosed and onError for connect, disconnect and connect_error socket events.
 */
package app.ui.callbacks

import future.response.socket.FSOrderBookData
import future.response.socket.FSSymbolTickerData
import future.response.socket.FSTradeBookData
import future.response.socket.MarketPrice
import future.response.socket.PriceInfo

interface SocketListener {
    fun onTrade(data: FSTradeBookData)
    fun onOrderBook(data: FSOrderBookData)
    fun onTicker(data: MarketPrice)
    fun onMarketPrice(data: FSSymbolTickerData)

    fun onStreamClosed()
    fun onReconnect()
    fun onMapUpdate(data: Map<String, PriceInfo>)

    fun onError()

}
