/*
 * Replaces the margin values with the given triple; a null triple leaves the current values
 * untouched.
 */
package buysell2

class UpdateMarginRatioCoroutine(
    private val marginRatio: Triple<Double, Double, Double>?,
    private val screenState: BuySellScreenState
) {
    fun run() {
        marginRatio?.let {
            screenState.marginValues.value = it
        }
    }
}
