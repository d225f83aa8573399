/*
 * Severity levels, ranked by declaration order from DEBUG up to NONE.
 */
package app.log2

enum class LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    NONE
}
