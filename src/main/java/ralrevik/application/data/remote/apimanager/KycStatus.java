/*
 * Gives each KYC state an integer code from 0 to 3, read through getValue.
 */
package ralrevik.application.data.remote.apimanager;

public enum KycStatus {
    NotStarted(0),
    Verified(1),
    InProcess(2),
    Rejected(3);
    private final int value;
    KycStatus(int value ){
        this.value=value;
    }
    public int getValue() {
        return value;
    }
}
