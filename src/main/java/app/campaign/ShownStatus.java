/*
 * Single-constant status marking something as shown; there are no other values.
 */
package app.campaign;

public enum ShownStatus {
    SHOWN;
}
