// Stand-in for Java-WebSocket's org.java_websocket.enums.ReadyState (library not served here).
package org.java_websocket.enums

enum class ReadyState { NOT_YET_CONNECTED, OPEN, CLOSING, CLOSED }
