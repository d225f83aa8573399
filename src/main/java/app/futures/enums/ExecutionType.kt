/*
 * Lists the four ways an order can be executed.
 */
package app.futures.enums

enum class ExecutionType { MARKET, LIMIT, STOP, STOP_MARKET }
