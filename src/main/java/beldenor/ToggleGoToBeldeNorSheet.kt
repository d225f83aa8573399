/*
 * Shows externalConfirmationSheet if show is true, otherwise hides it.
 */
package beldenor

internal suspend fun toggleGoToBeldeNorSheet(
  show: Boolean,
  state: BeldeNorScreenState,
) {
  if (show) state.externalConfirmationSheet.show() else state.externalConfirmationSheet.hide()
}
