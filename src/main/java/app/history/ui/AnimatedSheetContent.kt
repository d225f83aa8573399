/*
 * Draws the apply-filter button at the bottom of an animated block. Pressing it launches a
 * ShowSheetBlock in the filter state's own coroutine scope.
 */
package app.history.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filter3.ApplyFilterButton
import app.transaction.filter.TransactionFilterState

@Composable
public fun AnimatedVisibilityScope.AnimatedSheetContent(
  sheetOwner: TransactionFilterState,
) {
  // Keyed on sheetOwner, so a new action is built only when the filter state instance changes, and
  // the button keeps the same handler across recompositions.
  val applyFilterAction = remember(sheetOwner) {
    ShowSheetRetryAction(receiver = sheetOwner)
  }
  ApplyFilterButton(
    onApplyFilter = applyFilterAction,
    modifier = Modifier.padding(
      horizontal = 16.dp,
      vertical = 0.dp,
    ).padding(bottom = 16.dp),
  )
}
