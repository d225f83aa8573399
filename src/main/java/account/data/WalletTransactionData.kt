/*
 * Describes one wallet movement: its id, amount, status, a deposit flag, and creation and update
 * times as Long values. Equality is written by hand over all six properties.
 */
package account.data

class WalletTransactionData(
    val transactionId: String,
    val amount: String,
    val status: String,
    val isDeposit: Boolean,
    val createdAt: Long,
    val updatedAt: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletTransactionData) return false

        if (transactionId != other.transactionId) return false
        // amount is compared as text, so "1.0" and "1.00" count as different transactions.
        if (amount != other.amount) return false
        if (status != other.status) return false
        if (isDeposit != other.isDeposit) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = transactionId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + isDeposit.hashCode()
        // Long.hashCode folds the value as (value xor (value ushr 32)).toInt(), so both halves of
        // each timestamp affect the hash.
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "FWalletTransactionData(transactionId=$transactionId, amount=$amount, status=$status, isDeposit=$isDeposit, createdAt=$createdAt, updatedAt=$updatedAt)"
    }
}
