package app.history.ui

import app.transaction.filter.ShowSheetBlock
import app.transaction.filter.TransactionFilterState
import kotlinx.coroutines.launch

class ShowSheetAction(
  private val receiver: TransactionFilterState,
) : () -> Unit {
  override fun invoke() {
    // Opens the sheet from the filter state's coroutine scope.
    val action: ShowSheetBlock = ShowSheetBlock(receiver, null)
    // Each call launches a separate coroutine and returns without waiting for it.
    receiver.scope.launch(
      block = action,
    )
  }
}
