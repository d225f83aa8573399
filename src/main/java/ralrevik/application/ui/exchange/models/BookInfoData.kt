/*
 * Both sides of an order book, asks and bids, each held as a list of Info.
 */
package ralrevik.application.ui.exchange.models

data class BookInfoData(val asks: List<Info>, val bids: List<Info>)
