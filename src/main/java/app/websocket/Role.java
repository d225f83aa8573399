/*
 * Tells whether an endpoint acts as the client or the server.
 */
package app.websocket;

public enum Role {
	CLIENT, SERVER
}
