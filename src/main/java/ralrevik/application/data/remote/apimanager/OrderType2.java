package ralrevik.application.data.remote.apimanager;

/**
 * Spot order types by the int code that order pages pass as "orderType" and send as "tradeType".
 * The codes follow the tab order Limit, Market, Stop.
 */
public enum OrderType2 {
    Limit(1),
    Market(2),
    StopLimit(3);

    private final int value;

    OrderType2(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
