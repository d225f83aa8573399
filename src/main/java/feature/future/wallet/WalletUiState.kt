/*
 * Immutable snapshot of the wallet screen, replaced through copy in each update. The defaults
 * describe a fresh screen: initial progress, no balance, amounts shown, online, an empty history
 * flow and an idle transfer.
 */
package feature.future.wallet

import account.data.BalanceData
import account.data.WalletTransactionData
import androidx.paging.PagingData
import app.banner.MessageType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import ui2.Marker
import ui2.Result

/**
 * fiatPrecision defaults to 2, the same fallback GetCoinData uses when no coin data is found.
 */
data class WalletUiState(
    val progressState: Marker = Marker.Initial,
    val balance: BalanceData? = null,
    val showAmount: Boolean = true,
    val isOnline: Boolean = true,
    val historyList: Flow<PagingData<WalletTransactionData>> = flowOf(),
    val transferState: Result<Boolean> = Result.Idle,
    val fiatBalance: Double? = null,
    val errorMessages: String? = null,
    val isFiatBalanceFetched: Boolean = false,
    val transferProgressState: Marker = Marker.Initial,
    val isFutureUserCreate: Boolean = false,
    val fiatPrecision: Int = 2,
    val statementToastInfo: Triple<MessageType, String, String>? = null
)
