/*
 * Wraps LimitScreenState as a String? callback that forwards each value to onQuantityUpdate.
 */
package jalterel.buysell

internal class QuantityUpdateReference(
    private val receiver: LimitScreenState,
) : (String?) -> Unit {
    override fun invoke(value: String?) = receiver.onQuantityUpdate(value)
}
