/*
 * Base for a transport that extends Emitter and reports events such as "error" and "close". Its
 * constructor copies connection settings from Options into final fields, and readyState, sid and
 * secure stay mutable. Subclasses supply doOpen, doClose and write. OpenTask, CloseTask and
 * WriteTask call these only after checking readyState. OpenTask moves CLOSED or null to OPENING,
 * CloseTask moves OPENING or OPEN to CLOSED, and WriteTask requires OPEN.
 */
package engine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The abstract class for transport mechanism. It needs to be extended to create a new transport.
 */
public abstract class Transport extends io.socket.emitter.Emitter {

    /**
     * The ready states this transport can be in.
     */
    public enum ReadyState {
        OPENING,
        OPEN,
        CLOSED,
        PAUSED;

        @Override
        public String toString() {
            // Produces the lowercase constant name, e.g. OPENING gives "opening".
            return super.toString().toLowerCase();
        }
	}

    public boolean secure;
    public String sid;
    /**
     * Starts as null until set; OpenTask treats null the same as CLOSED.
     */
    public ReadyState readyState;

    public final String hostname;
    public final String path;
    public final int port;
    public final boolean timestampRequests;
    public final Map<String, String> query;
    public final String protocolVersion;
    public final boolean upgrade;

    public final okhttp3.WebSocket.Factory sslContext;
    public final okhttp3.Call.Factory proxy;

    public final Map<String, List<String>> headers;

    /**
     * Wraps the description and cause in an EngineIOException emitted as "error", so listeners
     * receive one object.
     */
    public final void emitError(String desc, Exception err) {
        this.emit("error", new io.socket.engineio.client.EngineIOException(desc, err));
    }

    /**
     * Opens the transport.
     */
    public abstract void doOpen();

    /**
     * Closes the transport.
     */
    public abstract void doClose();

    /**
     * Write to the transport.
     */
    public abstract void write(io.socket.engineio.parser.Packet[] packets);

    /**
     * Each field is copied from opts once, so later changes to plain Options fields do not affect
     * this transport.
     */
    public Transport(Options opts) {
        this.hostname = opts.hostname;
        this.path = opts.path;
        this.port = opts.port;
        this.timestampRequests = opts.timestampRequests;
        // This stores a reference, so the query map and headers stay shared with opts, and later
        // changes to their contents show through here.
        this.query = opts.query;
        this.protocolVersion = opts.protocolVersion;
        this.upgrade = opts.upgrade;
        this.sslContext = opts.sslContext;
        this.proxy  = opts.proxy;
        this.headers = opts.headers;
    }

    /**
     * Mutable settings bag read by the Transport constructor; port and timeout default to -1
     * unless assigned.
     */
    public static class Options {

        public String path;
        public String hostname;
        public int port = -1;
        public int timeout = -1;

        public boolean timestampRequests;
        public boolean upgrade;
        public String protocolVersion;

        public HashMap<String, String> query;

        public okhttp3.WebSocket.Factory sslContext;
        public okhttp3.Call.Factory proxy;
        public Map<String, List<String>> headers;

    }
}
