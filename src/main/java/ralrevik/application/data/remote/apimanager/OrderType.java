/*
 * Names the order types; toString gives lowercase text, and StopLimit is rendered as stop rather
 * than its constant name.
 */
package ralrevik.application.data.remote.apimanager;

public enum OrderType {
    Limit("limit"),
    Market("market"),
    StopLimit("stop");

    private final String type;

    OrderType(final String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type;
    }
}
