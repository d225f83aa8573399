package ralrevik.application.data.remote.apimanager;

/**
 * This enum is transfer request type
 */
public enum TransferType {
    /**
     * ALL is -1, distinct from the Deposit and Withdraw codes 1 and 2.
     */
    ALL(-1),
    Deposit(1),
    Withdraw(2);

    final int FromType;
    TransferType(int value ){
        this.FromType=value;
    }

    public int getValue() {
        return FromType;
    }
}
