/*
 * Names two one-time password kinds; their codes do not follow declaration order, so getValue
 * differs from ordinal.
 */
package ralrevik.application.data.remote.apimanager;

public enum OtpType {
    DefaultOTP(2), FireBaseOTP(1);
    private final int value;
    OtpType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
