package app.cyravio.listing

import kotlinx.coroutines.launch

/** Callback bound to [CryptoPackScreenState] that opens the sorting dialog. */
class ShowSortingDialogReference(
    private val receiver: CryptoPackScreenState,
) : () -> Unit {
    /**
     * This returns at once, and the dialog work runs later on the receiver's scope.
     */
    override fun invoke() {
        receiver.coroutineScope.launch { receiver.showFilters() }
    }
}
