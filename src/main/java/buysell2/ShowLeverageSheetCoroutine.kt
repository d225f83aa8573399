/*
 * Suspends while the leverage bottom sheet is shown, so it must run inside a coroutine.
 */
package buysell2

class ShowLeverageSheetCoroutine(
    private val screenState: BuySellScreenState
) {
    suspend fun run() {
        screenState.leverageBottomSheetState.show()
    }
}
