/*
 * States of the swipe-to-reveal row: nothing revealed, or the left or right side held open.
 */
package app.ui.common2;

public enum SwipeState {
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE
}
