/*
 * Rates a result as success, error or warning.
 */
package app.futures.enums

enum class ResultSeverity {
    SUCCESS,
    ERROR,
    WARNING
}
