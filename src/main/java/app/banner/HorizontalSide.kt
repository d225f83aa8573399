package app.banner

/// an enum to encompass left/right
enum class HorizontalSide {
    /**
     * Declared order makes Left ordinal 0 and Right ordinal 1.
     */
    Left,
    Right
}
