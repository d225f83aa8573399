package wallet.repo

import Wl.f0_2
import app.core.KmmResult
import app.core.ResultOutcome
import crypto.data.CryptoTxnFilterData
import crypto.data.OngoingTransactionData
import crypto.data.WalletBalanceData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import profile.home.AesEncryptor

interface WalletRepository {

    val walletStateFlow: f0_2<*>

    fun getWalletId(): String

    fun observeWallet(encryptor: AesEncryptor, forceRefresh: Boolean): Flow<ResultOutcome<Boolean?, WalletBalanceData>>

    suspend fun fetchWallets(): KmmResult<CryptoTxnFilterData>

    suspend fun fetchWalletAssets(walletIds: List<String>): ResultOutcome<Boolean, List<WalletBalanceData>>

    /**
     * Returns a Deferred, so callers must await it to know the save has finished. It takes two
     * start/end ranges, one typed Long and one typed Int.
     */
    suspend fun saveTransactionHistory(
        tradeType:ArrayList<HistoryData>,
        tradeStatus:ArrayList<HistoryData>,
        transferStatus:ArrayList<HistoryData>,
        txnStartDate1:Long,
        txnEndDate1:Long,
        txnStartDate2:Int,
        txnEndDate2:Int
    ):Deferred<Unit>

    /**
     * The outcome is delivered as a Flow, so nothing happens until it is collected.
     */
    fun confirmOngoingTransactionWithPin(
        transactionId: String,
        transaction: OngoingTransactionData
    ): Flow<ResultOutcome<Boolean, Boolean>>

    suspend fun clearOngoingTransaction()

    suspend fun hasTransactionPin(): ResultOutcome<Boolean, WalletBalanceData>
}
