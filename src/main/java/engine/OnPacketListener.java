/*
 * Takes the first argument as a packet and dispatches on its type string packet.a, but only while
 * the socket is OPENING, OPEN or CLOSING. In any other state it just logs at FINE level and
 * returns. Each accepted packet first calls socket.a with "packet" and then with "heartbeat".
 * After that, "open" builds HandshakeData from packet.b for onHandshake, "ping" calls
 * socket.a("ping") and passes a PongTask to jk.a_2.a, "error" hands an EngineException carrying
 * packet.b to onError, and "message" calls socket.a with "data" and then "message". Any other type
 * gets only the two calls.
 */
package engine;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;

/**
 * An event listener for packet. It notifies packet event to socket.
 */
public final class OnPacketListener implements ck.a_2.a_3 {

    public final Socket socket;

    public OnPacketListener(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void call(Object... objects) {
        // Stays null when the listener is called with no arguments.
        fk.b_2 packet = null;
        if (objects.length > 0) {
            packet = (fk.b_2) objects[0];
        }
        Socket socket = this.socket;
        Socket.ReadyState socketReadyState = socket.readyState;
        Logger logger = Socket.logger;
        // CLOSED and any other state are rejected here, so late packets after a close are logged
        // and dropped.
        if (!(socketReadyState == Socket.ReadyState.OPENING
                || socketReadyState == Socket.ReadyState.OPEN
                || socketReadyState == Socket.ReadyState.CLOSING)) {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(String.format("packet received with socket readyState '%s'", socket.readyState));
            }
            return;
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(String.format("socket received: type '%s', data '%s'", packet.a, packet.b));
        }

        socket.a("packet", packet);
        socket.a("heartbeat");

        String pType = packet.a;
        if ("open".equals(pType)) {
            try {
                // packet.b must be a String for the handshake; a JSONException from parsing is
                // wrapped in an EngineException and passed to socket.a with "error".
                socket.onHandshake(new HandshakeData((String) packet.b));
            } catch (JSONException e) {
                socket.a("error", new EngineException(e));
            }
        } else if ("ping".equals(pType)) {
            socket.a("ping");
            jk.a_2.a(new PongTask(socket));
        } else if ("error".equals(pType)) {
            EngineException err = new EngineException("server error");
            // The packet's payload is attached to the exception so onError receives the server's
            // detail.
            err.value =  packet.b;
            socket.onError(err);
        } else if ("message".equals(pType)) {
            socket.a("data", packet.b);
            socket.a("message", packet.b);
        }
    }

}
