/*
 * Names the states a credit can be in, with codes 1 to 4 from pending to failed.
 */
package ralrevik.application.data.remote.apimanager;

public enum CreditStatus {
    Pending(1),
    Credited(2),
    Exceeded(3),
    Failed(4);
    private final int value;

    CreditStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
