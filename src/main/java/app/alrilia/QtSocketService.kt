/*
 * Keeps a websocket session to a server and sends QtRequest objects over it as JSON, exposing the
 * connection state as a flow. Construction launches a ListenSocketConnection on the IO scope,
 * handing it this service so it can reach the internal session, state and reconnecting fields.
 * enqueueRequest reschedules itself every 500 ms until session is non-null, then sends on a new
 * coroutine. sendRequestV1 adds a 100 ms delay and tracks lastRequest to resend a copy first when
 * a request repeats.
 */
package app.alrilia

import app.core.AppConfig
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.serialization.kotlinx.KotlinxWebsocketSerializationConverter
import kotlinx.serialization.json.Json
import io.ktor.client.plugins.websocket.sendSerialized
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.LogLevel
import logging.Logger3
import kotlinx.coroutines.flow.Flow

class QtSocketService(
    internal val buildKonfig: AppConfig,
    internal val parser: QtLogHolder,
    log: Logger3
) {
    /**
     * Null until set outside this class; while null, enqueueRequest keeps rescheduling requests
     * instead of failing them.
     */
    internal var session: DefaultClientWebSocketSession? = null
    /**
     * While true, each enqueueRequest call logs an error and launches another listener unless
     * state is CONNECTING; this class never clears it.
     */
    internal var reconnecting = false

    internal val log: Logger3 = log.withTag(QtSocketService::class.simpleName ?: "")
    val scope = CoroutineScope(Dispatchers.IO)

    private val connectionLock = lazy {}

    /** The websocket client ListenSocketConnection connects with; frames are (de)serialized as JSON. */
    internal val client by lazy { HttpClient { install(WebSockets) { contentConverter = KotlinxWebsocketSerializationConverter(Json) } } }

    /**
     * With replay = 1, a collector that subscribes late still receives the latest QtResult.
     */
    val messages = MutableSharedFlow<QtResult>(replay = 1, extraBufferCapacity = 1)
    internal val state = MutableStateFlow(ConnectionState.IDLE)

    /** The connection state, starting at IDLE. */
    val statusFlowWithDefault: Flow<ConnectionState> get() = state

    init {
        if (state.value != ConnectionState.CONNECTING) {
            scope.launch {
                try {
                    // Opens the socket and reads its frames until the connection ends.
                    ListenSocketConnection(this@QtSocketService).listen()
                } catch (e: Exception) {
                    // The exception is only printed; the coroutine ends and nothing here retries.
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Written only by sendRequestV1, after its delayed enqueue.
     */
    internal var lastRequest: QtRequest? = null


    fun enqueueRequest(request: QtRequest) {

        // Because the retry loop below re-enters this method every 500 ms, this block runs on
        // every pass while reconnecting is true.
        if (reconnecting) {
            if (log.config.minLevel <= LogLevel.Error) {
                log.write(LogLevel.Error, log.tag, "Previous Connection Failed Reconnecting", null)
            }

            if (state.value != ConnectionState.CONNECTING) {
               scope.launch {
                   try {
                       ListenSocketConnection(this@QtSocketService).listen()
                   } catch (e: Exception) {
                       e.printStackTrace()
                   }
               }
            }
        }


        // Not connected yet: try again after a short delay
        if (session == null) {
            scope.launch {
                // Example: if session is set 1.2 s after the call, the request goes out on the
                // third retry, at 1.5 s.
                delay(500)
                enqueueRequest(request)
            }
            if (log.config.minLevel <= LogLevel.Debug) {
                log.write(LogLevel.Debug, log.tag, "Waiting for connection to establish", null)
            }
            return
        }
        if (log.config.minLevel <= LogLevel.Debug) {
            log.write(LogLevel.Debug, log.tag, "Sending : $request", null)
        }
        scope.launch {
            try {
               // session is read again here, so a null at this point skips the send without
               // throwing.
               session?.sendSerialized(request, typeInfo<QtRequest>())
                if (log.config.minLevel <= LogLevel.Debug) {
                    log.write(LogLevel.Debug, log.tag, "Sent Successfully", null)
                }
            } catch (e: Exception) {
                // A failed send is only logged; the request is dropped, not retried.
                if (log.config.minLevel <= LogLevel.Error) {
                    log.write(LogLevel.Error, log.tag, "Sending Error", e)
                }

            }
        }
    }

    fun sendRequestV1(request: QtRequest) {
        if (log.config.minLevel <= LogLevel.Debug) {
            log.write(LogLevel.Debug, log.tag, "$lastRequest", null)
        }
        if (log.config.minLevel <= LogLevel.Debug) {
            log.write(LogLevel.Debug, log.tag, "$request", null)
        }

        // The same request again: send a copy of the previous one first
        if (lastRequest != null && lastRequest!! == request) {
            // Equal requests go out twice: this copy with subscribe = false is sent at once, and
            // the new request follows 100 ms later.
            enqueueRequest(lastRequest!!.copy(subscribe = false))
        }

        // lastRequest changes only after the delay, so two equal calls within 100 ms both compare
        // against the older value.
        scope.launch {
            delay(100)
            enqueueRequest(request)
            lastRequest = request
        }
    }
}
