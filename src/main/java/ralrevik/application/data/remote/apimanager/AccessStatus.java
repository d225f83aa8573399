/*
 * Two access states, Allowed and Blocked, whose getValue returns the integer code 0 or 1.
 */
package ralrevik.application.data.remote.apimanager;

public enum AccessStatus {

    Allowed(0),
    Blocked(1);

    private final int value;

    AccessStatus(int value) { this.value = value; }

    public int getValue() {
        return this.value;
    }
}
