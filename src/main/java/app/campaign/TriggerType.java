/*
 * Triggers fire on an event or a user attribute; setValue requires an exact constant name.
 */
package app.campaign;

public enum TriggerType {
    EVENT,
    USER_ATTRIBUTE;

    public static TriggerType setValue(String s) {
        return valueOf(s);
    }
}
