/*
 * Exposes the state's onSliderValueChange as a slider callback through a bound method reference.
 */
package app.leverage.sheet

fun LeverageSheetState.sliderValueChangeReference(): (Float) -> Unit = this::onSliderValueChange
