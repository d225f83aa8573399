/*
 * Wraps a single TradeHistory in a data property, giving value-based equality.
 */
package ralrevik.application.ui.exchange.models

data class HistoryInfo(
    val data: TradeHistory
)
