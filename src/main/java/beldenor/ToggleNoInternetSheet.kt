/*
 * Shows the no internet sheet if show is true, otherwise hides it.
 */
package beldenor

internal suspend fun toggleNoInternetSheet(
  show: Boolean,
  state: BeldeNorScreenState,
) {
  if (show) state.noInternetSheet.show() else state.noInternetSheet.hide()
}
