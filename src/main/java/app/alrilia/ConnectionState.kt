/*
 * Lifecycle states the socket service reports while connecting, receiving frames or failing.
 */
package app.alrilia

enum class ConnectionState {
    IDLE,
    CONNECTED,
    DISCONNECTED,
    CONNECTING
}
