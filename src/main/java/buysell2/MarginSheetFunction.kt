/*
 * Adapts the screen state's margin-sheet display into a no-argument callback.
 */
package buysell2

class MarginSheetFunction(
    private val receiver: BuySellScreenState
) : Function0<Unit> {

    override fun invoke() {
        receiver.showMarginSheet()
    }
}
