package transactions

import account.data.FOrderHistoryData
import account.data.FTradeHistoryData
import account.data.FTransactionHistoryData
import androidx.paging.PagingData
import app.banner.MessageType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

/**
 * UI State for the Transaction History feature.
 */
data class FTransactionState(
    val orderData: Flow<PagingData<FOrderHistoryData>> = emptyArray<PagingData<FOrderHistoryData>>().asFlow(),
    val tradeData: Flow<PagingData<FTradeHistoryData>> = emptyArray<PagingData<FTradeHistoryData>>().asFlow(),
    val transactionData: Flow<PagingData<FTransactionHistoryData>> = emptyArray<PagingData<FTransactionHistoryData>>().asFlow(),
    val isOnline: Boolean = false, // Indicates if the user is online
    val statementToastInfo: Triple<MessageType, String, String>? = null
)
