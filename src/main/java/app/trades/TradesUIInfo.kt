package app.trades

/**
 * Represents trade-related UI information.
 *
 * This class holds the necessary data to display trade information in the UI.
 *
 * @property price The current price of the asset.
 * @property quantity The quantity of the asset.
 * @property time The time of the trade.
 * @property lastPrice The last price of the asset.
 * @property showPositiveChange Whether to show a positive change indicator.
 */
data class TradesUIInfo(
    val price: String,
    val quantity: String,
    val time: String,
    val lastPrice: Double,
    val showPositiveChange: Boolean,
) {
    // Equality only considers price, quantity and time.
    override fun equals(other: Any?): Boolean =
        other is TradesUIInfo && other.price == price && other.quantity == quantity && other.time == time

    /**
     * Hashing only price stays consistent with equals, because equal items always share a price;
     * items differing only in quantity or time just collide.
     */
    override fun hashCode(): Int = price.hashCode()
}
