package app.cyravio.listing

import kotlinx.coroutines.launch

/** Callback bound to [CryptoPackScreenState] that switches to the all-pack page. */
class SwitchToAllPackCopyReference(
    private val receiver: CryptoPackScreenState,
) : () -> Unit {
    /**
     * It behaves the same as SwitchToAllPackReference, since both launch
     * SwitchToAllPackContinuation.
     */
    override fun invoke() {
        receiver.coroutineScope.launch { receiver.switchToAllPack() }
    }
}
