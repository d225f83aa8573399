// Stand-in for Socket.IO's io.socket.client.Ack (socket.io-client is not served): a callback
// handed any number of arguments.
package io.socket.client;

public interface Ack {
    void call(Object... args);
}
