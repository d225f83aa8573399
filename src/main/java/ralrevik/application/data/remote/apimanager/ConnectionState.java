/*
 * Lists the stages of a connection, from not started through connected to failed or rejected, with
 * integer codes 1 to 6.
 */
package ralrevik.application.data.remote.apimanager;

public enum ConnectionState {

    NotInitiate(1),
    Initiate(2),
    Connected(3),
    Disconnected(4),
    Failed(5),
    Reject(6);
    private final int value;

    ConnectionState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
