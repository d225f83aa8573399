/*
 * Four document review states with codes 1 through 4, read back through getValue.
 */
package ralrevik.application.data.remote.apimanager;

public enum BankDocStatus {

    Pending(1),
    Verified(2),
    Canceled(3),
    Rejected(4);

    final int bankDocStatus;

    private BankDocStatus(int status) {
        this.bankDocStatus = status;
    }

    public int getValue() {
        return bankDocStatus;
    }

}
