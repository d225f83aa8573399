/*
 * Opens the service's websocket, reads frames in a loop, turns text frames into QtResult values
 * and publishes them on the service's messages. listen drives the connection and records
 * CONNECTING or DISCONNECTED on the shared state. MessageReader stores the live session on the
 * service, marks CONNECTED for each received frame and parses JSON according to its type field.
 * ResultEmitter publishes each result from its own coroutine on the service scope. The service
 * fields session, reconnecting and state are written here and shared with the rest of the program.
 */
package app.alrilia

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.socket.response.QtTrendingResponse
import app.core.orZeroDouble

class ListenSocketConnection(
    private val service: QtSocketService,
) {
    /**
     * Suspends for the whole life of the connection, because the webSocket block only finishes
     * when read throws. Any exception from connecting or from the read loop, including a closed
     * incoming channel, lands in the catch below.
     */
    suspend fun listen() {
        // Cleared at the start of every attempt and set back to true only in the catch, so it
        // stays false while a connection is being made or is live.
        service.reconnecting = false
        with(service) {
            state.value = ConnectionState.CONNECTING
            try {
                client.webSocket(
                    urlString = buildKonfig.socketUrl,
                    block = MessageReader(service)::read
                )
            } catch (e: Exception) {
                // The stored session is nulled so it no longer points at the closed socket.
                service.session = null
                service.reconnecting = true
                state.value = ConnectionState.DISCONNECTED
                log.e("Connection Error", e)
            }
        }
    }

    class MessageReader(
        private val service: QtSocketService
    ) {
        /**
         * Runs as the webSocket block. The loop has no exit of its own, so it ends only when
         * receive or a step outside the try blocks throws, for example when the incoming channel
         * closes.
         */
        suspend fun read(webSocketSession: DefaultClientWebSocketSession) {
            with(service) {
                session = webSocketSession
                log.d("Connection Established : $session")
                while (true) {
                    val frame = webSocketSession.incoming.receive()
                    // CONNECTED is set when the first frame arrives rather than at the handshake,
                    // and is set again on every later frame.
                    state.value = ConnectionState.CONNECTED
                    // Only text frames are parsed. A Close frame logs its code name and message if
                    // the close reason has already completed; getCompleted throws otherwise, and
                    // that ends the loop into listen's catch.
                    when (frame) {
                        is Frame.Binary -> log.d("Received Binary")
                        is Frame.Close -> webSocketSession.closeReason.getCompleted()?.let { reason ->
                            log.e(
                                """
                                   Connection Close
                                   Code : ${CloseReason.Codes.byCode(reason.code)?.name}
                                   Reason : ${reason.message}
                               """.trimIndent()
                            )
                        }

                        is Frame.Ping -> log.d("Received Ping")
                        is Frame.Pong -> log.d("Received Pong")
                        is Frame.Text -> {
                            log.d("Received Text")
                            val json = frame.readText()
                            val parserLog = parser.logger
                            // Malformed JSON or a missing "type" is logged and the frame is skipped.
                            val root = try {
                                Json.parseToJsonElement(json)
                            } catch (e: Exception) {
                                parserLog.e("Parsing Error", e)
                                continue
                            }
                            // A continue inside these try expressions skips the rest of this frame
                            // and waits for the next one.
                            val type = try {
                                root.jsonObject.getValue("type").jsonPrimitive.content
                            } catch (e: Exception) {
                                parserLog.e("Parsing Error Type", e)
                                continue
                            }
                            parserLog.d("Parsing Type : $type")
                            // Rate messages carry one "BASE-QUOTE" keyed object, everything else is a listing
                            val result: QtResult? = if (type.startsWith("qt-instant-trade-rate")) {
                                // A missing "data" here is caught with the steps below.
                                try {
                                    // Example: data {"BTC-USDT": {"BuyRate": "1.5"}} gives pair
                                    // BTC-USDT, base BTC and quote USDT.
                                    val data = root.jsonObject.getValue("data").jsonObject
                                    parserLog.d("Paring Pair Data : $data")
                                    // Only the first key is read. An empty data object yields
                                    // null, and nothing is emitted.
                                    val pair = data.keys.firstOrNull()
                                    if (pair != null) {
                                        // A key without a dash makes currencies[1] throw, which
                                        // the catch turns into a null result.
                                        val currencies = pair.split("-")
                                        val base = currencies[0]
                                        val quote = currencies[1]
                                        val rates = data.getValue(pair).jsonObject
                                        // Each rate is read from the primitive's text content, so
                                        // strings and numbers both parse. Absent or unparseable
                                        // values go through orZeroDouble.
                                        val buyRate = rates["BuyRate"]?.jsonPrimitive?.content?.toDoubleOrNull()
                                            .orZeroDouble()
                                        val sellRate = rates["SellRate"]?.jsonPrimitive?.content?.toDoubleOrNull()
                                            .orZeroDouble()
                                        val percentChange =
                                            rates["PercentChange"]?.jsonPrimitive?.content?.toDoubleOrNull()
                                                .orZeroDouble()
                                        QtResult.QtPairResult(base, quote, buyRate, sellRate, percentChange)
                                    } else {
                                        null
                                    }
                                } catch (e: Exception) {
                                    parserLog.e("Parsing Error Pair", e)
                                    null
                                }
                            } else {
                                try {
                                    // The frame text is parsed again here. The type is read once
                                    // more, then requestType and the data array are required, and
                                    // a missing one throws into the catch.
                                    val element = Json.parseToJsonElement(json)
                                    val listingType = element.jsonObject.getValue("type").jsonPrimitive.content
                                    val requestType =
                                        element.jsonObject.getValue("requestType").jsonPrimitive.content
                                    val data = element.jsonObject.getValue("data").jsonArray
                                    // The data array is serialized back to text and decoded as a
                                    // list of QtTrendingResponse. Any item that does not match the
                                    // serializer fails the whole frame.
                                    val items = Json.decodeFromString(
                                        ListSerializer(QtTrendingResponse.serializer()),
                                        data.toString()
                                    )
                                    parserLog.d(
                                        "Parsed Listing Data\nType : $listingType\nRequest Type : $requestType\nData : $items"
                                    )
                                    // Request type is "BASE/QUOTE"
                                    val currencies = requestType.split("/")
                                    // Example: requestType BTC/USDT gives base BTC and quote USDT.
                                    // A value without a slash throws and yields null.
                                    QtResult.QtListingResult(currencies[0], currencies[1], items)
                                } catch (e: Exception) {
                                    parserLog.e("Parsing Error Listing", e)
                                    null
                                }
                            }
                            result?.let {
                                log.d("Result Emitted")
                                // Emitting in a separate coroutine on the service scope keeps a
                                // suspending emit from holding up the read loop. As a result,
                                // results may be published in a different order than their frames
                                // arrived.
                                scope.launch {
                                    ResultEmitter(service, it).emit()
                                }
                            }
                        }

                        else -> log.d("Received Unknown")
                    }
                }
            }
        }

        /**
         * Wraps one result so the launched coroutine publishes exactly that value on the service's
         * messages.
         */
        private class ResultEmitter(
            private val service: QtSocketService,
            private val result: QtResult
        ) {
            suspend fun emit() {
                with(service) {
                    messages.emit(result)
                }
            }
        }
    }
}
