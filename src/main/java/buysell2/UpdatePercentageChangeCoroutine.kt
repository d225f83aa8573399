/*
 * Stores the given value in the screen state's ask price, null included.
 */
package buysell2

class UpdatePercentageChangeCoroutine(
    private val screenState: BuySellScreenState,
    private val percentageChange: Double?
) {
    fun run() {
        screenState.askPrice.value = percentageChange
    }
}
