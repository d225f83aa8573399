/*
 * Shows the connect loading sheet if show is true, otherwise hides it.
 */
package beldenor

internal suspend fun toggleConnectLoadingSheet(
  show: Boolean,
  state: BeldeNorScreenState,
) {
  if (show) state.connectLoadingSheet.show() else state.connectLoadingSheet.hide()
}
