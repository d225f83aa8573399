/*
 * Exposes the state's onLeverageChange as a text-change callback through a bound method reference.
 */
package app.leverage.sheet

fun LeverageSheetState.leverageChangeReference(): (String) -> Unit = this::onLeverageChange
