/*
 * Shows the disconnect loading sheet if show is true, otherwise hides it.
 */
package beldenor

internal suspend fun toggleDisconnectLoadingSheet(
  show: Boolean,
  state: BeldeNorScreenState,
) {
  if (show) state.disconnectLoadingSheet.show() else state.disconnectLoadingSheet.hide()
}
