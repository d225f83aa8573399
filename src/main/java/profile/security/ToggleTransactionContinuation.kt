/*
 * Observes the wallet repository for a transaction id and enabled flag, and mirrors each emitted
 * outcome into the view model's UI state. run builds an AesEncryptor from the transaction id and
 * hands every emission to a private collector. The collector maps Loading, Failure and Success
 * onto statusProgress and the error fields. On success it also stores the transaction id as pin,
 * and refreshes the user provider when no verification id came back.
 */
package profile.security

import app.core.Outcome
import app.core.orFalse
import crypto.data.OngoingTransactionData
import crypto.data.OngoingTransactionError
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import profile.home.AesEncryptor
import ui2.Marker

internal class ToggleTransactionContinuation(
    private val viewModel: SecurityViewModel,
    private val transactionId: String,
    private val enabled: Boolean
) {
    suspend fun run() {
        // collectLatest cancels an unfinished emit when a newer outcome arrives, so only the
        // latest outcome's work, such as a user refresh, is sure to complete.
        viewModel.walletRepo.observeWallet(
            AesEncryptor(
                transactionId,
            ), enabled
        ).collectLatest(ToggleTransactionCollector(viewModel, transactionId, enabled)::emit)
    }

    private class ToggleTransactionCollector(
        private val viewModel: SecurityViewModel,
        private val transactionId: String,
        private val enabled: Boolean
    ) {
        suspend fun emit(result: Outcome<*, *>): Unit = with(viewModel.uiState) {
            when (result) {
                is Outcome.Failure -> {
                    update {
                        // The cast is to a nullable type, so missing error data gives null, and
                        // orFalse then sets both flags to false.
                        val error = (result.errorData as OngoingTransactionError?)
                        val isPinError = error?.isPinError.orFalse()
                        val isAccountBlocked = error?.isAccountBlocked.orFalse()
                        it.copy(
                            statusProgress = Marker.Error,
                            errorMessage = result.message,
                            isPinError = isPinError,
                            isAccountBlocked = isAccountBlocked
                        )
                    }
                }

                // Loading resets the message and both flags left by an earlier failure, so stale
                // errors are not shown during a new attempt.
                Outcome.Loading -> update {
                    it.copy(
                        statusProgress = Marker.Loading,
                        errorMessage = null,
                        isPinError = false,
                        isAccountBlocked = false
                    )
                }

                is Outcome.Success -> {
                    // Success data must be OngoingTransactionData; any other type makes this cast
                    // throw.
                    val data = result.data as OngoingTransactionData
                    update {
                        it.copy(
                            statusProgress = Marker.Success,
                            errorMessage = null,
                            data = data,
                            isOngoingTransaction = data.isEnabled,
                            pin = transactionId,
                            updatedStatus = enabled,
                            isStatusChanges = data.verificationId.isBlank()
                        )
                    }
                    // isBlank is true for empty or whitespace-only ids. Such an id sets
                    // isStatusChanges to true and triggers this refresh. A non-blank id means no
                    // refresh here.
                    if (data.verificationId.isBlank()) viewModel.userProvider.refresh()
                }
            }
        }
    }
}
