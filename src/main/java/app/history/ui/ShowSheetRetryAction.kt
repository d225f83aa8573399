package app.history.ui

import app.transaction.filter.ShowSheetBlock
import app.transaction.filter.TransactionFilterState
import kotlinx.coroutines.launch

/**
 * Its behaviour matches ShowSheetAction: both launch ShowSheetBlock(receiver, null) in
 * receiver.scope.
 */
class ShowSheetRetryAction(
  private val receiver: TransactionFilterState,
) : () -> Unit {
  override fun invoke() {
    // Opens the sheet from the filter state's coroutine scope.
    val action: ShowSheetBlock = ShowSheetBlock(receiver, null)
    receiver.scope.launch(
      block = action,
    )
  }
}
