package app.cyravio.listing

import kotlinx.coroutines.launch

/** Callback bound to [CryptoPackScreenState] that switches to the all-pack page. */
class SwitchToAllPackReference(
    private val receiver: CryptoPackScreenState,
) : () -> Unit {
    /**
     * This returns at once, and the page switch runs later on the receiver's scope.
     */
    override fun invoke() {
        receiver.coroutineScope.launch { receiver.switchToAllPack() }
    }
}
