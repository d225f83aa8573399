/*
 * Keeps one WebSocket session to the configured socket URL, sends trending requests over it as
 * serialized JSON, and turns incoming text frames into typed responses. sendMessage opens the
 * session when it is inactive. initialize launches a coroutine on an IO scope that reads frames
 * for the life of the session. handleMessage pushes each frame's result into a channel, and
 * response exposes that channel as a debounced flow that remaps trending items through the local
 * reader config. The session field is shared by the send path and the reading coroutine.
 */
package app.socket.flow

import app.core.AppConfig
import reader.LocalReaderConfig
import reader.ReaderConfig
import app.jalterel.TrendingRequest
import app.socket.response.QtPairSocketResponse
import app.socket.response.QtTrendingResponse
import app.socket.response.SocketResponse
import app.socket.response.SocketResponseMarker
import app.socket.response.QtTrendingSocketResponse
import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.Logger as HttpLogger
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.sendSerialized
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.serialization.kotlinx.KotlinxWebsocketSerializationConverter
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SocketClientImpl(
    log: Logger,
    val buildKonfig: AppConfig,
    qtPairMapper: ReaderConfig,
    private val qrTrendingMapper: LocalReaderConfig,
) : SocketClient {
    private val socketLogger = log.withTag("ZSockets")
    /**
     * Created with no capacity, so handleMessage suspends in send until a collector of response()
     * takes the value, and frame reading pauses while nobody collects.
     */
    private val requests = Channel<SocketResponse>()
    /**
     * Set inside the coroutine launched by initialize, so it stays null until the first connection
     * completes.
     */
    private var session: DefaultClientWebSocketSession? = null
    private val scope = CoroutineScope(Dispatchers.IO)

    private val exceptionHandler = ExceptionHandler(log)

    @Serializable
    private data class RequestBody(
        @SerialName("request") val query: String,
    )

    @Serializable
    private data class SubscribeRequestBody(
        @SerialName("request") val query: String,
        val subscribe: Boolean,
    )

    /**
     * Built on first use and reused for every session; the websocket content converter is what
     * lets sendSerialized encode the request bodies.
     */
    private val clientLazy: HttpClient by lazy {
        HttpClient {
            install(Logging) {
                logger = LogAdapter(log)
                level = LogLevel.INFO
            }
            install(WebSockets) {
                contentConverter = KotlinxWebsocketSerializationConverter(Json)
            }
        }
    }

    override suspend fun sendMessage(request: TrendingRequest.JalteRelTrending) {
        try {
            // initialize returns as soon as it has launched the connection, so on this call
            // session may still be null and the safe calls below then send nothing.
            if (session?.isActive != true) {
                initialize()
            }
            // A null unSubscribe sends a plain request; otherwise its negation goes out as the
            // subscribe flag.
            // A subscribe flag of false unsubscribes, as on the app's other sockets.
            if (request.unSubscribe == null) {
                session?.sendSerialized(RequestBody(request.path))
            } else {
                // For example, unSubscribe = true goes out as subscribe = false.
                session?.sendSerialized(SubscribeRequestBody(request.path, !request.unSubscribe))
            }
        } catch (e: Exception) {
            socketLogger.e(e) { "Send error" }
        }
    }

    override fun initialize() {
        // Returning here keeps an active session from being closed and replaced.
        if (session?.isActive == true) {
            return
        }
        try {
            // Failures inside the launched coroutine reach exceptionHandler rather than the
            // surrounding catch, which only sees failures from launch itself.
            scope.launch(exceptionHandler) {
                session?.close()
                session = clientLazy.webSocketSession(buildKonfig.socketUrl)
                if (session?.isActive == true) {
                    // consumeEach suspends until the session's incoming channel ends, handling
                    // frames in arrival order; non-text frames are ignored.
                    session?.incoming?.consumeEach { frame ->
                        if (frame is Frame.Text) {
                            handleMessage(frame.readText())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            session = null
            socketLogger.e(e) { "Socket error" }
        }
    }

    // Unknown types and parse failures are forwarded as SocketResponseMarker
    private suspend fun handleMessage(text: String) {
        // The frame must be an object with a string "type" and an array "data"; a missing key
        // makes getValue throw, which yields the marker.
        val response: SocketResponse = try {
            val json = Json.parseToJsonElement(text).jsonObject
            val type = json.getValue("type").jsonPrimitive.content
            // The array is turned back into text so the serializer chosen below can decode it.
            val data = json.getValue("data").jsonArray.toString()
            // An unrecognized type string gives null here.
            when (JalteRelType.values().find { it.type == type }) {
                JalteRelType.QT_PAIR -> {
                    Json.decodeFromString(
                        deserializer = QtPairSocketResponse.serializer(),
                        string = data,
                    )
                }
                JalteRelType.QT_TRENDING -> {
                    QtTrendingSocketResponse(
                        Json.decodeFromString(
                            deserializer = ListSerializer(QtTrendingResponse.serializer()),
                            string = data,
                        ),
                    )
                }
                null -> {
                    SocketResponseMarker
                }
            }
        } catch (e: Exception) {
            socketLogger.e(e) { "Parsing error" }
            SocketResponseMarker
        }
        // The send sits outside the try, so each text frame, parsed or not, produces exactly one
        // channel element.
        requests.send(response)
    }

    /**
     * Routes Ktor's HTTP logging to the debug level of the app logger.
     */
    class LogAdapter(private val log: Logger) : HttpLogger {
        override fun log(message: String) {
            log.d { message }
        }
    }

    /**
     * Only logs the exception; the coroutine that failed still ends.
     */
    class ExceptionHandler(private val log: Logger) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            log.e { "CoroutineExceptionHandler got $exception" }
        }
    }

    /**
     * Each call wraps the same channel, so concurrent collectors split the elements instead of
     * each receiving all of them.
     */
    override fun response(): Flow<SocketResponse> {
        return requests.receiveAsFlow()
            .debounce(500L)
            .map { response ->
                if (response is QtTrendingSocketResponse) {
                    // Null data stays null; otherwise every item is remapped through
                    // qrTrendingMapper.
                    QtTrendingSocketResponse(response.data?.map { qrTrendingMapper.remap(it) })
                } else {
                    response
                }
            }
            .catch {
                socketLogger.e(it) { "SocketClient" }
            }
    }
}
