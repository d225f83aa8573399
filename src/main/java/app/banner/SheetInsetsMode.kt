package app.banner

/** How a sheet meets the system bars: Forced pads its content itself, Normal keeps the default insets. */
enum class SheetInsetsMode {
    Forced,
    Normal
}
