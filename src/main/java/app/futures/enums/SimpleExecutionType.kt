/*
 * A reduced set of three order execution types. Its empty companion object lets extension
 * functions be declared on SimpleExecutionType.Companion.
 */
package app.futures.enums

enum class SimpleExecutionType {
    MARKET,
    LIMIT,
    STOP_MARKET;

    companion object
}
