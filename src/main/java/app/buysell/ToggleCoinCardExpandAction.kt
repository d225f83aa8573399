/*
 * Flips isCoinCardExpanded in the given BuySellScreenState on each invoke.
 */
package app.buysell

class ToggleCoinCardExpandAction(private val receiver: BuySellScreenState) : Function0<Unit> {
    override fun invoke() {
        receiver.isCoinCardExpanded.value = !receiver.isCoinCardExpanded.value
    }
}
