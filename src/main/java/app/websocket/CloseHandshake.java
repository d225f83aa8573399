/*
 * Three close-handshake modes: none, one-way and two-way.
 */
package app.websocket;

public enum CloseHandshake {
	NONE,
	ONEWAY,
	TWOWAY,
}
