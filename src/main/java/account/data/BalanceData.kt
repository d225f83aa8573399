/*
 * Holds an account's withdrawal, locked and available balance amounts as one immutable value.
 */
package account.data

data class BalanceData(
    val withdrawalBalance: Double,
    val lockedBalance: Double,
    val availableBalance: Double
)
