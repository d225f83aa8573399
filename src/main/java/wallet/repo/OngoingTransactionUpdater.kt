/*
 * Asks the wallet API for the outgoing-transaction restriction status and reports the reply to a
 * collector as an Outcome. Each call sends the build config's app key after passing it through the
 * supplied transform, together with the refresh flag fixed at construction. A transport failure
 * reports its user message with no data; a 200 reply reports success built from the body; any
 * other code reports the reply's description as an error.
 */
package wallet.repo

import crypto.data.OngoingTransactionData
import crypto.data.OngoingTransactionError
import feature.wallet.response.OngoingTransactionResponse
import app.core.Outcome
import app.core.emitError
import app.core.emitSuccess
import app.core.orDefaultErrorMessage
import app.core.orFalse
import app.core.orZeroInt
import result.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal class OngoingTransactionUpdater(
    private val repo: WalletRepoImpl,
    private val refresh: Boolean,
    private val transform: (String) -> String,
) {

    suspend fun updateOngoingTransactionStatus(collector: FlowCollector<Outcome<Any?, Any?>>) {
        val result =
            repo.api.setOutgoingTransactionStatus(transform(repo.buildConfig.appKey), refresh)
        when (result) {
            is ApiResult.ApiResultFailure ->
                collector.emitError(
                    error = result.error.userMessage,
                    data = null,
                )

            is ApiResult.ApiResultSuccess -> {
                // Reaching the API is not enough: the response's own status code decides below
                // between success and error.
                val apiResponse = result.data
                // Status codes 12 and 102 carry restriction details with the error
                when (apiResponse.statusCode) {
                    200 -> {
                        // The cast allows a null body, which still counts as success, with each
                        // field falling back through orEmpty, orZeroInt or orFalse.
                        val body = apiResponse.body as OngoingTransactionResponse?
                        collector.emitSuccess(
                            data =
                                OngoingTransactionData(
                                    body?.verificationRequestId.orEmpty(),
                                    body?.verificationIntId.orZeroInt(),
                                    body?.currentRestrictOutgoingTransactionStatus.orFalse(),
                                ),
                        )
                    }

                    // Code 12 marks the error as a PIN problem rather than a blocked account.
                    12 ->
                        collector.emitError(
                            error = apiResponse.description.orDefaultErrorMessage(),
                            data =
                                OngoingTransactionError(
                                    isPinError = true,
                                    isAccountBlocked = false,
                                ),
                        )

                    // Code 102 is the reverse: a blocked account, not a PIN problem.
                    102 ->
                        collector.emitError(
                            error = apiResponse.description.orDefaultErrorMessage(),
                            data =
                                OngoingTransactionError(
                                    isPinError = false,
                                    isAccountBlocked = true,
                                ),
                        )

                    else ->
                        collector.emitError(
                            error = apiResponse.description.orDefaultErrorMessage(),
                            data = null,
                        )
                }
            }
        }
    }
}
