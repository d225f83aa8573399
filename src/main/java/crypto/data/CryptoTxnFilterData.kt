/*
 * Bundles the options for filtering crypto transactions: coin pairs, plus order types and statuses
 * as KeyValue lists.
 */
package crypto.data

class CryptoTxnFilterData(
    val coinPairs: List<CoinPair>,
    val orderTypes: List<KeyValue>,
    val statuses: List<KeyValue>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CryptoTxnFilterData) return false
        // List equality is element by element and depends on order, relying on CoinPair and
        // KeyValue equals. The same items in a different order make two filter sets unequal.
        if (coinPairs != other.coinPairs) return false
        if (orderTypes != other.orderTypes) return false
        if (statuses != other.statuses) return false

        return true
    }

    override fun hashCode(): Int {
        var result = coinPairs.hashCode()
        result = 31 * result + orderTypes.hashCode()
        result = 31 * result + statuses.hashCode()
        return result
    }

    override fun toString(): String {
        return "CryptoTxnFilterData(coinPairs=$coinPairs, orderTypes=$orderTypes, statuses=$statuses)"
    }
}
