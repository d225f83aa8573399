/*
 * Names the two trade sides for display; toString gives capitalised Bid or Ask, unlike the
 * lowercase text of OrderSide2.
 */
package ralrevik.application.data.remote.apimanager;

public enum TradeSideLabel {
    Bid("Bid"),

    Ask("Ask");

    private final String type;

    TradeSideLabel(final String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type;
    }
}
