/*
 * Wrapper that holds an order book payload in a single data field.
 */
package ralrevik.application.ui.exchange.models

data class BookInfo(val data: BookInfoData)
