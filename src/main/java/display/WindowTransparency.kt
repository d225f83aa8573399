package display

/**
 * Represents the desired transparency state for a window.
 */
public enum class WindowTransparency {
    /**
     * The window's current transparency state should be kept.
     */
    UNCHANGED,

    /**
     * The window should be translucent.
     */
    TRANSLUCENT,

    /**
     * The window should be fully opaque.
     */
    OPAQUE,
}
