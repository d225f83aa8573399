/*
 * Groups the option lists offered for filtering: trading pairs, plus key/value lists of
 * transaction types, sides, wallet statuses and wallet transaction types.
 */
package account.data

data class FilterData(
    val pairs: List<FilterPairData>,
    val transactionTypes: List<KeyValue>,
    val sides: List<KeyValue>,
    val walletStatus: List<KeyValue>,
    val walletTransactionType: List<KeyValue>
) {
    data class KeyValue(
        val key: String,
        val value: String
    )

    /**
     * One trading pair, with its base, quote and margin assets and an active flag.
     */
    data class FilterPairData(
        val name: String,
        val pair: String,
        val isActive: Boolean,
        val iconURL: String,
        val baseAsset: String,
        val quoteAsset: String,
        val marginAsset: String
    )
}
