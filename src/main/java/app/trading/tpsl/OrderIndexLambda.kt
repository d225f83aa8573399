package app.trading.tpsl

import account.data.LinkedOrderData

/**
 * Content type of the list item at an index; always null.
 */
class OrderIndexLambda(
  private val orders: List<LinkedOrderData>
) : Function1<Int, Any?> {
    /**
     * The result is always null, but an index outside orders still throws.
     */
    override fun invoke(index: Int): Any? = null.also { orders[index] }
}
