/*
 * Callback whose one effect is setting the screen state's isRefreshing value to true.
 */
package buysell2

class ShowQuantitySheetRef(private val screenState: BuySellScreenState) : () -> Unit {
    override fun invoke() {
        screenState.isRefreshing.value = true
    }
}
