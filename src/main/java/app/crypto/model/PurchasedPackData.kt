/*
 * Combines optional portfolio totals, owned packs, a transaction-history flag and trending packs.
 */
package app.crypto.model

data class PurchasedPackData(
    val totalValue: MyPackValueData?,
    val myPacks: List<MyPackData>,
    val hasTransactionHistory: Boolean,
    val trendingPacks: List<TrendingPackData>
)
