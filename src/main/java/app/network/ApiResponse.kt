package app.network

/**
 * Progress of a screen's fetch: Loading until the call reports, then Success or Error.
 */
enum class ApiResponse {
    Loading,
    Success,
    Error
}
