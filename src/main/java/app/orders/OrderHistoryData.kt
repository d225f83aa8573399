/*
 * Holds the four numeric figures shown on one order-history card.
 */
package app.orders

data class OrderHistoryData(
  val average: Double,
  val price: Double,
  val executed: Double,
  val amount: Double,
)
