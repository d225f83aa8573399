/*
 * Holds an order's id, status code and nullable price, quantity, fee and total figures.
 */
package jalterel.data

data class TradeData(
  val orderId: Long,
  val price: Double?,
  val quantity: Double?,
  val tradeValue: Double?,
  val fees: Double?,
  val tdsValue: Double?,
  val totalAmount: Double?,
  val statusCode: Int
)
