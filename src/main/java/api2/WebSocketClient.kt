package api2

interface WebSocketClient {
    /**
     * Initialization and an open connection are tracked as separate states.
     */
    fun isInitialized(): Boolean
    fun isConnected(): Boolean
    fun connect()
    /** Opens the socket at [url] with [headers]; connect() later reopens it with the same ones. */
    fun connect(url: String, headers: Map<String, String>)
    fun subscribe(topic: String, messageCallback: (List<String>) -> Unit)
    fun publish(topic: String, message: String)
    fun unsubscribe(topic: String)
    fun disconnect()
    fun send(topic: String, messages: Map<String, String>)
}
