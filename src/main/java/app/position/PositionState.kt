/*
 * Holds the order and margin results; isTpslOrder is true for take-profit, false for stop-loss and
 * null for neither.
 */
package app.position

import ui2.Result

data class PositionState(
    val orderState: Result<String> = Result.Idle,
    val marginState: Result<Double> = Result.Idle,
    val isTpslOrder: Boolean? = null,
)
