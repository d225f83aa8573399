/*
 * Names the two order sides; toString gives the lowercase text bid or ask.
 */
package ralrevik.application.data.remote.apimanager;

public enum OrderSide2 {
    Bid("bid"),
    Ask("ask");

    private final String type;

    private OrderSide2(final String type) {
        this.type = type;
    }

    public String toString() {
        return type;
    }
}
