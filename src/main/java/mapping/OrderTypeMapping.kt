package mapping

/** The quick-trade order type as the UI's order type. */
fun toOrderType(type: jalteRel.OrderType): ui2.OrderType = when (type) {
    jalteRel.OrderType.Market -> ui2.OrderType.Market
    jalteRel.OrderType.Limit -> ui2.OrderType.Limit
}
