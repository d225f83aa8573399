/*
 * Left or right side parsed leniently: any unknown or null name falls back to RIGHT.
 */
package app.campaign;

public enum Side {
    LEFT,
    RIGHT;

    public static Side setValue(String side) {
        try {
            return Side.valueOf(side);
        } catch (Exception e) {
            return RIGHT;
        }
    }

}
