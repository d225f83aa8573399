/*
 * Fetches the balance, paged wallet transactions and fund transfers from the API. It keeps the
 * latest balance outcome in a state flow that fetches and socket pushes both write. A successful
 * transfer triggers a balance refresh, so the flow follows it. The pushed updates are applied only
 * once a fetch has stored a Success.
 */
package future.repository

import account.data.BalanceData
import account.data.WalletTransactionData
import result.ApiResult
import app.core.Logging
import app.core.Outcome
import app.core.Outcome.Failure
import app.core.Outcome.Success
import app.core.ResultOutcome
import app.core.ResultOutcome.ErrorOutcome
import app.core.ResultOutcome.SuccessOutcome
import app.core.orDefaultErrorMessage
import app.core.orZeroDouble
import app.core.roundToDefault
import app.core.toEpochMillis
import app.futures.enums.TransferType
import future.network.FutureApi
import future.network.FUserSocket
import future.response.FBalanceEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapping.WalletTransactionMapper

class FWalletRepoImpl(
    private val txnMapper: WalletTransactionMapper,
    private val api: FutureApi,
    private val privateStream: FUserSocket
) : WalletRepo {
    val logger = Logging.getLogger("FWalletRepo")

    /**
     * Starts as Loading. It holds Success after a good fetch and Failure after a bad one, and
     * BalanceListener overwrites only a Success.
     */
    val balanceState = MutableStateFlow<Outcome<String, BalanceData>>(Outcome.Loading)

    init {
        // Listens to balance updates pushed over the private stream
        CoroutineScope(Dispatchers.IO).launch {
            // Registration runs asynchronously on the IO dispatcher, so updates pushed before this
            // coroutine runs are not seen.
            privateStream.listeners += BalanceListener(this@FWalletRepoImpl)
        }
    }

    override suspend fun refreshBalance(): Outcome<String, Boolean> {
        val request = api.getBalance()
        when (request) {
            is ApiResult.ApiResultFailure -> {
                val errorResponse = request.data
                logger.e("GetBalance failed :  $errorResponse")
                // The state flow and the return value carry the same message: the first error
                // message, or the default one when the list is empty.
                balanceState.update { Failure(errorResponse.errorMessages.firstOrNull().orDefaultErrorMessage()) }
                return Failure(errorResponse.errorMessages.firstOrNull().orDefaultErrorMessage())
            }

            is ApiResult.ApiResultSuccess -> {
                val healthResponse = request.data
                // A success result still fails unless the status is 200 and a body exists; e.g. a
                // status of 204 with a body goes to the Failure branch using the description.
                return if (healthResponse.statusCode == 200 && healthResponse.body != null) {
                    logger.d("GetBalance success :  $healthResponse")
                    val data = healthResponse.body as FBalanceEntity
                    // Missing amounts become 0.0, so a partial body still yields a complete
                    // balance.
                    val availableBalance = data.availableBalance.orZeroDouble()
                    val lockedBalance = data.lockedBalance.orZeroDouble()
                    val withdrawalBalance = data.withdrawalBalance.orZeroDouble()
                    val netBalance = BalanceData(
                        withdrawalBalance = withdrawalBalance,
                        lockedBalance = lockedBalance,
                        availableBalance = availableBalance
                    )

                    balanceState.update { Success(netBalance) }
                    Success(true)
                } else {
                    logger.e("GetBalance failed :  $healthResponse")
                    balanceState.update { Failure(request.data.description.orDefaultErrorMessage()) }
                    Failure(request.data.description.orDefaultErrorMessage())
                }
            }
        }
    }

    override suspend fun getWalletTransactions(
        page: Int,
        pageSize: Int
    ): ResultOutcome<String, List<WalletTransactionData>> {
        val request = api.getWalletTransaction(page, pageSize)
        when (request) {
            is ApiResult.ApiResultFailure -> {
                val errorResponse = request.data
                logger.e("GetWalletTransaction failed :  $errorResponse")
                return ErrorOutcome(errorResponse.errorMessages.first().orDefaultErrorMessage())
            }

            is ApiResult.ApiResultSuccess -> {
                val healthResponse = request.data
                logger.d("GetWalletTransaction success :  $healthResponse")
                // A null body gives an empty list, and a missing reference id becomes an empty
                // string. isDeposit compares txnType against "CREDIT" ignoring case, so "credit"
                // is true and "DEBIT" is false.
                val transactions = healthResponse.body?.map {
                    WalletTransactionData(
                        transactionId = it.txnRefId ?: "",
                        amount = it.txnAmount.orEmpty(),
                        status = it.txnStatus.orEmpty(),
                        isDeposit = it.txnType.equals("CREDIT", ignoreCase = true),
                        createdAt = it.createdAt.toEpochMillis(),
                        updatedAt = it.updatedAt.toEpochMillis()
                    )
                } ?: emptyList()
                return SuccessOutcome(transactions)
            }
        }
    }

    /**
     * The flow is returned without being wrapped, so callers can also write to it.
     */
    override fun getBalanceFlow(): MutableStateFlow<Outcome<String, BalanceData>> {
        return balanceState
    }

    override suspend fun transferFunds(type: TransferType, amount: Double): Boolean {
        // The amount is rounded with roundToDefault before it is sent, and the transfer type is
        // sent as its id.
        val response = api.transferFunds(type = type.id, amount = amount.roundToDefault())
        val success = when (response) {
            is ApiResult.ApiResultFailure -> {
                val errorResponse = response.data
                logger.e("TransferFunds failed :  $errorResponse")
                false
            }

            is ApiResult.ApiResultSuccess -> {
                val healthResponse = response.data
                if (healthResponse.statusCode == 200) {
                    logger.d("TransferFunds success :  $healthResponse")
                } else {
                    logger.e("TransferFunds failed :  $healthResponse")
                }
                // A success result with any status other than 200 counts as a failed transfer.
                healthResponse.statusCode == 200
            }
        }
        if (success){
            // The refresh outcome is ignored; the return value reports only the transfer itself.
            refreshBalance()
        }
        return success
    }
}
