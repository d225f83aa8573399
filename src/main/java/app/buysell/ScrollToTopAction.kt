/*
 * Scrolls the screen's list back to its first item, launched in the screen state's scope.
 */
package app.buysell

import kotlinx.coroutines.launch

class ScrollToTopAction(private val receiver: BuySellScreenState) : Function0<Unit> {
    override operator fun invoke() {
        receiver.scope.launch {
            receiver.listState.scrollToItem(0)
        }
    }
}
