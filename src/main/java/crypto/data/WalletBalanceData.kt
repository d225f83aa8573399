/*
 * Snapshot of one currency's wallet balance: main, lending, pack and pending-trade amounts, each
 * paired with a satoshi field, plus a virtual flag and a last-updated time. Every amount is a
 * Double. Equality and hashing cover all eleven properties.
 */
package crypto.data

class WalletBalanceData(
    val balance: Double,
    val balanceSatoshi: Double,
    val currency: String,
    val isVirtual: Boolean,
    val lastUpdated: Long,
    val lendingBalance: Double,
    val lendingBalanceSatoshi: Double,
    val packBalance: Double,
    val packBalanceSatoshi: Double,
    val pendingTradeBalance: Double,
    val pendingTradeBalanceSatoshi: Double
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletBalanceData) return false

        // Each Double uses compareTo rather than ==, so NaN balances compare equal and 0.0 differs
        // from -0.0. Double.hashCode follows the same rules, which keeps equal snapshots hashing
        // alike.
        if (balance.compareTo(other.balance) != 0) return false
        if (balanceSatoshi.compareTo(other.balanceSatoshi) != 0) return false
        if (currency != other.currency) return false
        if (isVirtual != other.isVirtual) return false
        // lastUpdated takes part in equality, so two snapshots with the same amounts but refreshed
        // at different times are unequal.
        if (lastUpdated != other.lastUpdated) return false
        if (lendingBalance.compareTo(other.lendingBalance) != 0) return false
        if (lendingBalanceSatoshi.compareTo(other.lendingBalanceSatoshi) != 0) return false
        if (packBalance.compareTo(other.packBalance) != 0) return false
        if (packBalanceSatoshi.compareTo(other.packBalanceSatoshi) != 0) return false
        if (pendingTradeBalance.compareTo(other.pendingTradeBalance) != 0) return false
        if (pendingTradeBalanceSatoshi.compareTo(other.pendingTradeBalanceSatoshi) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        // Double.hashCode folds the IEEE bit pattern, so 0.0 hashes to 0 while -0.0 hashes to
        // Int.MIN_VALUE.
        var result = balance.hashCode()
        result = 31 * result + balanceSatoshi.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + isVirtual.hashCode()
        result = 31 * result + lastUpdated.hashCode()
        result = 31 * result + lendingBalance.hashCode()
        result = 31 * result + lendingBalanceSatoshi.hashCode()
        result = 31 * result + packBalance.hashCode()
        result = 31 * result + packBalanceSatoshi.hashCode()
        result = 31 * result + pendingTradeBalance.hashCode()
        result = 31 * result + pendingTradeBalanceSatoshi.hashCode()
        return result
    }

    override fun toString(): String {
        return "WalletBalanceData(balance=$balance, balanceSatoshi=$balanceSatoshi, currency=$currency, isVirtual=$isVirtual, lastUpdated=$lastUpdated, lendingBalance=$lendingBalance, lendingBalanceSatoshi=$lendingBalanceSatoshi, packBalance=$packBalance, packBalanceSatoshi=$packBalanceSatoshi, pendingTradeBalance=$pendingTradeBalance, pendingTradeBalanceSatoshi=$pendingTradeBalanceSatoshi)"
    }
}
