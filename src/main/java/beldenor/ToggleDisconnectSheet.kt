/*
 * Shows the disconnect sheet if show is true, otherwise hides it.
 */
package beldenor

internal suspend fun toggleDisconnectSheet(
  show: Boolean,
  state: BeldeNorScreenState,
) {
  if (show) state.disconnectSheet.show() else state.disconnectSheet.hide()
}
