/*
 * Returns a no-argument callback that calls changeValueOnButtonTap with true on every tap.
 */
package app.leverage.sheet

fun LeverageSheetState.incrementButtonReference(): () -> Unit = { changeValueOnButtonTap(true) }
