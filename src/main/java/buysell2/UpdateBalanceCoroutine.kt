/*
 * Stores the given available balance in the screen state, null included.
 */
package buysell2

class UpdateBalanceCoroutine(
    private val screenState: BuySellScreenState,
    private val balance: Double?
) {
    fun run() {
        screenState.availableBalance.value = balance
    }
}
