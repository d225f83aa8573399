package app.trades

/**
 * Represents the order book UI information.
 *
 * This class holds the necessary data to display the order book in the UI.
 *
 * @property price The price of the order.
 * @property quantity The quantity of the order.
 * @property fraction The fraction for this order.
 */
data class OrderBookUIInfo(
    val price: String,
    val quantity: String,
    val fraction: Float,
)
