// Stand-in for Java-WebSocket's org.java_websocket.handshake.ServerHandshake (library not served here).
package org.java_websocket.handshake

interface ServerHandshake {
    fun getHttpStatus(): Short
    fun getHttpStatusMessage(): String
}
