/*
 * Closed set of futures actions; UpdatePositions is its single member.
 */
package feature.future

sealed interface FutureAction {
    data object UpdatePositions : FutureAction
}
