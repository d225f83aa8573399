package app.banner

/** Kind of a banner/snack bar message; it picks the banner's color. */
enum class MessageType {
    Success,
    Error,
    Info
}
