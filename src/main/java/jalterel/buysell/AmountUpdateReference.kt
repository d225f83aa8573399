/*
 * Wraps LimitScreenState as a String? callback that forwards each value to onAmountUpdate.
 */
package jalterel.buysell

internal class AmountUpdateReference(
    private val receiver: LimitScreenState,
) : (String?) -> Unit {
    override fun invoke(value: String?) = receiver.onAmountUpdate(value)
}
