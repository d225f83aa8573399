/*
 * Buy and sell order sides, each carrying its lowercase string value.
 */
package jalteRel

enum class OrderSide(val value: String) {
    BUY("buy"), SELL("sell");

    /**
     * The empty companion object lets extension functions be declared on OrderSide itself.
     */
    companion object
}
