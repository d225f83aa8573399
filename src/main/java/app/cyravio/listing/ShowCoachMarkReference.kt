package app.cyravio.listing

import kotlinx.coroutines.launch

/** Callback bound to [CryptoPackScreenState] that shows the coach mark. */
class ShowCoachMarkReference(
    private val receiver: CryptoPackScreenState,
) : () -> Unit {
    /**
     * This returns at once, and the coach mark work runs later on the receiver's scope.
     */
    override fun invoke() {
        receiver.coroutineScope.launch { receiver.showCoachMark() }
    }
}
