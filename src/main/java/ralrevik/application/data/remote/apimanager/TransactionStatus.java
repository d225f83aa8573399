package ralrevik.application.data.remote.apimanager;

/**
 * The status of a wallet transaction: Pending is 0, Success is 1 and Fail is 2. getValue() is the
 * integer to compare with a transaction's status or to store on it.
 */
public enum TransactionStatus {
    Pending(0),
    Success(1),
    Fail(2);

    private final int value;

    TransactionStatus(int value) { this.value = value; }

    public int getValue() {
        return this.value;
    }
}
