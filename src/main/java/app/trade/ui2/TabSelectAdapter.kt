package app.trade.ui2

import kotlinx.coroutines.launch

class TabSelectAdapter(private val receiver: AddTPSLSheetState) :
    (Int) -> Unit
{
    /**
     * Callback triggered when a tab is selected in the sheet.
     * Moves the pager to the corresponding page inside a coroutine.
     *
     * @param it Index of the selected tab.
     */
    override fun invoke(it: Int) {
        // The pager call runs in a coroutine on the sheet's scope, so this callback returns
        // without waiting for it.
        receiver.scope.launch {
            receiver.pagerState.animateScrollToPage(it)
            }
    }
}
