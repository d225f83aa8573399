/*
 * Shows the connect status sheet if show is true, otherwise hides it.
 */
package beldenor

internal suspend fun toggleConnectStatusSheet(
  show: Boolean,
  state: BeldeNorScreenState,
) {
  if (show) state.connectStatusSheet.show() else state.connectStatusSheet.hide()
}
