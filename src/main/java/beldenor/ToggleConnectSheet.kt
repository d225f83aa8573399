/*
 * Shows the connect sheet if show is true, otherwise hides it.
 */
package beldenor

internal suspend fun toggleConnectSheet(
  show: Boolean,
  state: BeldeNorScreenState,
) {
  if (show) state.connectSheet.show() else state.connectSheet.hide()
}
