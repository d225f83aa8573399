/*
 * Declares the wallet operations: watching wallet balance state, fetching wallets and their
 * assets, paging filtered transaction history, and confirming or clearing an ongoing transaction.
 * Members that stream return Flows, while one-shot members are suspend functions that return
 * result wrappers.
 */
package wallet.repo

import app.core.Outcome
import app.core.KmmResult
import app.core.ResultOutcome
import crypto.data.CryptoTxnFilterData
import crypto.data.CryptoTxnHistoryData
import crypto.data.OngoingTransactionData
import crypto.data.WalletBalanceData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import profile.home.AesEncryptor

interface WalletRepository {

    fun walletStateFlow(): Flow<Result<WalletBalanceData>>

    fun getWalletId(): String

    fun observeWallet(encryptor: AesEncryptor, forceRefresh: Boolean): Flow<Outcome<Any?, Any?>>

    suspend fun fetchWallets(): KmmResult<CryptoTxnFilterData>

    suspend fun fetchWalletAssets(walletIds: List<String>): ResultOutcome<Boolean, List<WalletBalanceData>>

    /**
     * The coin, status and type filters may be null; the dates are two Long bounds, and paging
     * uses a page number and a page size.
     */
    suspend fun saveTransactionHistory(
        coins: ArrayList<String>?,
        status: ArrayList<String>?,
        type: ArrayList<String>?,
        dateStarts: Long,
        dateEnds: Long,
        pageNumber: Int,
        pageSize: Int
    ): ResultOutcome<Boolean, CryptoTxnHistoryData>

    /**
     * Has the same name and outcome type as the FlowCollector extension in this package, but
     * returns a Flow instead of suspending.
     */
    fun confirmOngoingTransactionWithPin(
        transactionId: String,
        transaction: OngoingTransactionData
    ): Flow<Outcome<Boolean, Boolean>>

    suspend fun clearOngoingTransaction()

    /**
     * The success value is WalletBalanceData, not a plain Boolean.
     */
    suspend fun hasTransactionPin(): ResultOutcome<Boolean, WalletBalanceData>
}
