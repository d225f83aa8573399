/*
 * Maps fingerprint states to the integer codes 0 to 3, which getValue returns and which follow the
 * declaration order.
 */
package ralrevik.application.data.remote.apimanager;

/**
 * This enum is fingerprint status
 */
public enum FingerprintStatus {
    NotSupported(0),
    SetUpPending(1),
    Valid(2),
    UserCancelled(3);
    final int FingerPrintStatus;
    FingerprintStatus(int value ){
        this.FingerPrintStatus=value;
    }

    public int getValue() {
        return FingerPrintStatus;
    }

}
