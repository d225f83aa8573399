package ralrevik.application.data.remote.apimanager;

/**
 * The Enum HistoryType.
 */
public enum HistoryType {

    /**
     * Values start at 1, one above ordinal(), so send getValue().
     */
    TradeHistory(1),
    CoinHistory(2);

    private final int value;

    HistoryType(int value) { this.value = value; }

    public int getValue() {
        return this.value;
    }
}
