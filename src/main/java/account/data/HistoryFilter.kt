/*
 * Closed set of filter shapes for four history kinds, each pairing selected KeyValue lists with a
 * from/to Long range.
 */
package account.data

import account.data.FilterData.KeyValue

/**
 * Sealed, so a when over HistoryFilter can be exhaustive without an else branch.
 */
sealed class HistoryFilter {

    data class Wallet(
        val type: List<KeyValue>,
        val status: List<KeyValue>,
        val from: Long,
        val to: Long
    ) : HistoryFilter()

    data class TransactionHistory(
        val type: List<KeyValue>,
        val pairs: List<KeyValue>,
        val from: Long,
        val to: Long
    ) : HistoryFilter()

    data class OrderHistory(
        val side: List<KeyValue>,
        val pairs: List<KeyValue>,
        val from: Long,
        val to: Long
    ) : HistoryFilter()

    /**
     * Has the same fields as OrderHistory, but as a separate data class it never equals an
     * OrderHistory.
     */
    data class TradeHistory(
        val side: List<KeyValue>,
        val pairs: List<KeyValue>,
        val from: Long,
        val to: Long
    ) : HistoryFilter()
}
