/*
 * Four connection states, listed in order from not yet connected to closed.
 */
package app.websocket;

public enum ReadyState {
	NOT_YET_CONNECTED,
	OPEN,
	CLOSING,
	CLOSED;
}
