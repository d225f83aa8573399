/*
 * Market and limit order types, mapped to integer codes 1 and 2.
 */
package jalteRel

enum class OrderType(val value: Int) { Market(1), Limit(2) }
