/*
 * Element kinds parsed by exact constant name; an unmatched name makes setValue throw
 * IllegalArgumentException.
 */
package app.campaign;

public enum ElementType {
    BUTTON,
    TEXT,
    IMAGE,
    RATING,
    CLOSE_BUTTON,
    VIDEO,
    CUSTOM_RATING,
    FEEDBACK_TEXT;

    public static ElementType setValue(String s) {
        return valueOf(s);
    }
}
