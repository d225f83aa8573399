/*
 * Suspends while an InitState built from the currency, slider bounds, starting value and enabled
 * flag runs against the given state.
 */
package app.leverage.sheet

suspend fun LeverageSheetLaunchBlock(
    viewModel: LeverageSheetState,
    fiatCurrency: String,
    minValue: Float, maxValue: Float,
    enabled: Boolean,
    value: Float,
) {
    app.leverage.sheet.InitState(viewModel, fiatCurrency, minValue, maxValue, value, enabled).run()
}
