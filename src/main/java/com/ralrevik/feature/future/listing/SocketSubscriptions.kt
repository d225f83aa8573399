package com.ralrevik.feature.future.listing

import api2.WebSocketClient
import app.ui.callbacks.FSRequest
import app.ui.callbacks.SocketManager
import app.ui.callbacks.StreamKind

/** Hands every [kind] message to [manager], which decodes it for its listeners. */
fun WebSocketClient.listen(kind: StreamKind, manager: SocketManager) =
    subscribe(kind.event) { args -> manager.onStreamMessage(kind, args.firstOrNull() ?: "") }

fun WebSocketClient.subscribeOrderAndTradeBook(pairId: String, depth: String) =
    publish("subscribe", FSRequest.depthSubscription(pairId, depth))

fun WebSocketClient.unsubscribeOrderAndTradeBook(pairId: String, depth: String) =
    publish("unsubscribe", FSRequest.depthSubscription(pairId, depth))

fun WebSocketClient.subscribeMarketAndTicker(pairId: String) =
    publish("subscribe", FSRequest.markPriceTickerSubscription(pairId))

fun WebSocketClient.unsubscribeMarketAndTicker(pairId: String) =
    publish("unsubscribe", FSRequest.markPriceTickerSubscription(pairId))
