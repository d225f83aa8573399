/*
 * Declares the wallet operations: balance refresh, paged transactions, fund transfers and a state
 * flow holding the latest balance outcome.
 */
package future.repository

import account.data.BalanceData
import account.data.WalletTransactionData
import app.core.Outcome
import app.core.ResultOutcome
import app.futures.enums.TransferType
import kotlinx.coroutines.flow.MutableStateFlow

interface WalletRepo{
    suspend fun refreshBalance(): Outcome<String, Boolean>
    suspend fun getWalletTransactions(page: Int, size: Int): ResultOutcome<String, List<WalletTransactionData>>
    /**
     * The type is mutable, so holders can both observe and set the balance.
     */
    fun getBalanceFlow():  MutableStateFlow<Outcome<String, BalanceData>>
    suspend fun transferFunds(type: TransferType, amount: Double): Boolean
}
