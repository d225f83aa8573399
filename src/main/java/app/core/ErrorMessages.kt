package app.core

/**
 * Utility function to provide default error message when API string is null or blank
 */
fun String?.orDefaultErrorMessage(): String {
    // Whitespace-only messages count as blank and also get the default.
    return if (this.isNullOrBlank()) {
        "An error has occurred, please try again."
    } else {
        this
    }
}
