/*
 * Flips isFeeCardExpanded in the given BuySellScreenState on each invoke.
 */
package app.buysell

class ToggleFeeCardAction(private val receiver: BuySellScreenState) : Function0<Unit> {
    override fun invoke() {
        receiver.isFeeCardExpanded.value = !receiver.isFeeCardExpanded.value
    }
}
