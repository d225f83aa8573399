package state.webscreen

/**
 * Shows or hides the code scanner page.
 */
class OpenCodeScannerAction(
    private val state: WebScreenState,
    private val showCodeScanner: Boolean
) {
    suspend operator fun invoke() {
        state.setScanning(showCodeScanner)
    }
}
