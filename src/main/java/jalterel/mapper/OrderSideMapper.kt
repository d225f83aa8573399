package jalterel.mapper

import ui2.OrderSide

/**
 * Maps the screen's order side onto the side the quick-trade use case and API take.
 */
object OrderSideMapper {
    fun toJalteRel(side: OrderSide): jalteRel.OrderSide = side.toOrderSide()
}

fun OrderSide.toOrderSide(): jalteRel.OrderSide = when (this) {
    OrderSide.Buy -> jalteRel.OrderSide.BUY
    OrderSide.Sell -> jalteRel.OrderSide.SELL
}
