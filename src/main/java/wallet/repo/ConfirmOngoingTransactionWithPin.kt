/*
 * Confirms an ongoing transaction through the wallet API and reports the result into the calling
 * flow collector. The transaction id goes to the API together with the transaction's two
 * verification ids. Each result branch calls one emit helper: a 200 response emits success, while
 * an API failure or a non-200 status emits an error.
 */
package wallet.repo

import app.core.Outcome
import app.core.emitError
import app.core.emitSuccess
import app.core.orDefaultErrorMessage
import app.core.orFalse
import crypto.data.OngoingTransactionData
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import wallet.WalletApi

suspend fun FlowCollector<Outcome<Boolean, Boolean>>.confirmOngoingTransactionWithPin(
    walletApi: WalletApi,
    transactionId: String,
    transaction: OngoingTransactionData
){
    when(val result = walletApi.confirmTransactionStatus(
        transactionId,
        transaction.verificationId,
        transaction.verificationIntId
    )){
        is ApiResult.ApiResultFailure -> {
            // An API failure sends the error's userMessage with the flag false; the non-200 branch
            // below sends true, so the two error kinds stay apart.
            emitError(result.error.userMessage, false)
        }
        is ApiResult.ApiResultSuccess -> {
            val response = result.value
            // Only a 200 status counts as success; any other status reports the server's message
            if (response.statusCode == 200) {
                emitSuccess(response.body.orFalse())
            } else {
                emitError(response.message.orDefaultErrorMessage(), true)
            }
        }
    }
}
