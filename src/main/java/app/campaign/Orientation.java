/*
 * Horizontal or vertical orientation, parsed by exact name through setValue, which throws on
 * mismatch.
 */
package app.campaign;

public enum Orientation {
    HORIZONTAL,
    VERTICAL;

    public static Orientation setValue(String s) {
        return valueOf(s);
    }
}
