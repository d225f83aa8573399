/*
 * Carries one page of crypto transaction history: totalItemCount plus the items, each a nested
 * CryptoTxnHistoryDataItem. Nothing ties totalItemCount to txnHistoryList.size, so the two are set
 * independently by whoever builds the object. Both classes define value equality by hand over all
 * their properties.
 */
package crypto.data

class CryptoTxnHistoryData(
    val totalItemCount: Int,
    val txnHistoryList: List<CryptoTxnHistoryDataItem>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CryptoTxnHistoryData) return false
        if (totalItemCount != other.totalItemCount) return false
        if (txnHistoryList != other.txnHistoryList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalItemCount
        result = 31 * result + txnHistoryList.hashCode()
        return result
    }

    override fun toString(): String {
        return "CryptoTxnHistoryData(totalItemCount=$totalItemCount, txnHistoryList=$txnHistoryList)"
    }

    class CryptoTxnHistoryDataItem(
        val transactionType: String,
        val amount: Double,
        val quantityPrecision: Int,
        val isCredit: Boolean,
        val dateTime: Long,
        val status: TxnStatus,
        val txnSummary: String?,
        val currency: String
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CryptoTxnHistoryDataItem) return false
            if (transactionType != other.transactionType) return false
            // The Double is compared with compareTo rather than ==, so NaN equals NaN while 0.0
            // and -0.0 differ. This matches the Double.hashCode used below.
            if (amount.compareTo(other.amount) != 0) return false
            if (quantityPrecision != other.quantityPrecision) return false
            if (isCredit != other.isCredit) return false
            if (dateTime != other.dateTime) return false
            // TxnStatus is an enum, so this compares constants by identity.
            if (status != other.status) return false
            if (txnSummary != other.txnSummary) return false
            if (currency != other.currency) return false

            return true
        }

        override fun hashCode(): Int {
            var result = transactionType.hashCode()
            result = 31 * result + amount.hashCode()
            result = 31 * result + quantityPrecision
            result = 31 * result + isCredit.hashCode()
            result = 31 * result + dateTime.hashCode()
            // An enum's hashCode is its identity hash, which is stable within one process but not
            // across runs, so this item's hash cannot be stored and compared later.
            result = 31 * result + status.hashCode()
            // txnSummary is nullable, and Kotlin's Any?.hashCode() yields 0 for null, so a missing
            // summary adds 0 here instead of throwing.
            result = 31 * result + txnSummary.hashCode()
            result = 31 * result + currency.hashCode()
            return result
        }

        override fun toString(): String {
            return "CryptoTxnHistoryDataItem(transactionType=$transactionType, amount=$amount, quantityPrecision=$quantityPrecision, isCredit=$isCredit, dateTime=$dateTime, status=$status, txnSummary=$txnSummary, currency=$currency)"
        }
    }
}
