/*
 * Six frame kinds, from CONTINUOUS and TEXT through PING, PONG and CLOSING.
 */
package app.websocket;

public enum Opcode {
	CONTINUOUS, TEXT, BINARY, PING, PONG, CLOSING
}
