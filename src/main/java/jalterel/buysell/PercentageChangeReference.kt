/*
 * Wraps LimitScreenState as an Int callback that forwards each value to onPercentageSelected.
 */
package jalterel.buysell

internal class PercentageChangeReference(
    private val receiver: LimitScreenState,
) : (Int) -> Unit {
    override fun invoke(value: Int) = receiver.onPercentageSelected(value)
}
