/*
 * Returns a no-argument callback that calls changeValueOnButtonTap with false on every tap.
 */
package app.leverage.sheet

fun LeverageSheetState.decrementButtonReference(): () -> Unit = { changeValueOnButtonTap(false) }
