package display

/**
 * Provides a string label and an optional payload for a screen.
 */
public interface ScreenLabel {
    /**
     * The string label of the screen.
     */
    public val label: String

    /**
     * An optional payload of any type.
     */
    public val payload: Any?
}
